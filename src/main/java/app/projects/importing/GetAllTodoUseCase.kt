package app.projects.importing

import app.todo.domain.TodoRepositoryApi
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.flow.Flow

class GetAllTodoUseCase(private val repository: TodoRepositoryApi) {

    operator fun invoke(): Flow<List<Todo>> = repository.observeAllTodos()
}
