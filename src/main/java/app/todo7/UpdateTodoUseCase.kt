package app.todo7

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.todo.domain.TodoRepositoryApi as TodoRepository

class UpdateTodoUseCase(
    private val repository: TodoRepository
) {
    suspend fun update(todo: Todo): Resource<String>{
        return try {
            repository.updateTodo(todo)
            Resource.Success("Updated")
        }catch (e: Exception){
            // Falls back to a fixed message when the exception carries no localized message.
            Resource.Error(e.localizedMessage?: "Error!")
        }
    }
}
