package app.todo.repository

import app.todo.domain.TodoRepositoryApi
import app.todo.dao.ToDoRepository
import com.veldelix.focs.feature_focs.data.local.todolist.ToDoListDataBase
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class TodoRepositoryImpl(
    private val remoteDataSource: ToDoRepository,
    private val database: ToDoListDataBase
) : TodoRepositoryApi {

    override suspend fun insertTodo(todo: Todo) {
        remoteDataSource.updateTodo(todo)
    }

    /**
     * The source's Flow is returned as it is, so emissions and threading are whatever that source
     * provides.
     */
    override fun observeTodos(projectId: String): Flow<List<Todo>> {
        return remoteDataSource.observeTodo(projectId)
    }

    override suspend fun deleteProjectTodos(projectId: String) {
        remoteDataSource.deleteTodoById(projectId)
    }

    override suspend fun findTodoById(id: Int): Todo? {
        // A null from getTodoCount is passed straight through to the caller.
        return remoteDataSource.getTodoCount(id)
    }

    override suspend fun updateTodo(todo: Todo) = remoteDataSource.insertTodo(todo)

    override fun observeAllTodos(): Flow<List<Todo>> {
        return remoteDataSource.getAllTodos()
    }

    override suspend fun deleteTodo(todo: Todo) {
       remoteDataSource.deleteTodo(todo)
    }

    override suspend fun fetchTodosForProject(projectId: String): List<Todo> {
        return remoteDataSource.searchTodos(projectId)
    }

    override suspend fun clearAllTodos() {
        withContext(Dispatchers.IO) {
            database.clearAllTables()
        }
    }
}
