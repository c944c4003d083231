package app.projects.importing

import app.common.Resource
import app.todo.domain.TodoRepositoryApi
import app.todo5.TodoListUseCase
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.flow.Flow

class GetAllTodoUseCase(private val repository: TodoRepositoryApi) {

    operator fun invoke(): Flow<List<Todo>> = repository.observeAllTodos()

    /** The project's to-dos, as the export reads them. */
    suspend fun execute(projectId: String): Resource<List<Todo>> = TodoListUseCase(repository)(projectId)
}
