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

    /** The to-do stored under id, as an import reloads it after the insert; an unknown id is an Error. */
    suspend fun load(id: Int): Resource<Todo> = repository.findTodoById(id)?.let { Resource.Success(it) } ?: Resource.Error("Todo $id not found")
}
