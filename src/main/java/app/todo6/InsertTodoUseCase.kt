package app.todo6

import app.common.Resource
import app.todo.domain.TodoRepositoryApi as TodoRepository
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import javax.inject.Inject

class InsertTodoUseCase @Inject constructor(
    private val repository: TodoRepository
) {
    /**
     * On success, wraps the Long the repository returns. A null exception message falls back to
     * "Error!".
     */
    suspend operator fun invoke(note:Todo): Resource<Long> {
        return try {
            val insert = repository.updateTodo(note)
            Resource.Success(insert)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }
}
