package app.todo3

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.todo.domain.TodoRepositoryApi as TodoRepository

class LoadTodoUseCase(private val repository: TodoRepository) {
    suspend operator fun invoke(id: Int): Resource<Todo> {
        // Any exception becomes Resource.Error, and one without a message yields "Error!".
        return try {
            val note = repository.findTodoById(id)
            Resource.Success(note)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }
}
