package app.todo2

import app.todo.domain.TodoRepositoryApi as TodoRepository
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.common.Resource
import kotlinx.coroutines.flow.first

class GetTodoListUseCase(
    private val repository: TodoRepository
) {
    /**
     * Reads only the first list the repository emits. An empty list is reported as Error2 rather
     * than an empty Success2.
     */
    suspend operator fun invoke(): Resource<List<Todo>> {
        return try {
            val list = repository.observeAllTodos().first()
            if (list.isNotEmpty()) {
                Resource.Success(list)
            } else {
                Resource.Error("Project list is empty")
            }
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }
}
