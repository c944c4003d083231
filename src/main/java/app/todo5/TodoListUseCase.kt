package app.todo5

import app.common.Resource
import app.todo.domain.TodoRepositoryApi as TodoRepository
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

class TodoListUseCase(private val repository: TodoRepository) {

    suspend operator fun invoke(packageName: String): Resource<List<Todo>> {
        return try {
            val products = repository.fetchTodosForProject(packageName)
            if (products.isNotEmpty())
                Resource.Success(data = products)
            else Resource.Error("Error: todo list is empty")
        } catch (e: Exception) {
            // A null message gives the text "Error: null".
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }

}
