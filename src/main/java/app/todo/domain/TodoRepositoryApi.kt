package app.todo.domain

import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.flow.Flow

interface TodoRepositoryApi {
    suspend fun insertTodo(todo: Todo): Any?

    fun observeTodos(projectId: String): Flow<List<Todo>>

    suspend fun deleteProjectTodos(projectId: String)

    suspend fun findTodoById(id: Int): Todo?

    suspend fun updateTodo(todo: Todo): Long

    fun observeAllTodos(): Flow<List<Todo>>

    suspend fun deleteTodo(todo: Todo)

    suspend fun fetchTodosForProject(projectId: String): List<Todo>

    suspend fun clearAllTodos()
}
