package app.todo4

import app.todo.domain.TodoRepositoryApi
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TodoListFlowInvoke(private val repository: TodoRepositoryApi, private val projectId: String) {
    suspend operator fun invoke() = flow<Resource<List<Todo>>> {
        emit(Resource.Loading())
        emitAll(flow<Resource<List<Todo>>> {

            repository.observeTodos(projectId).collect { data ->

                if (data.isNotEmpty()) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Error("Project is empty"))
                }
            }

        }.catch { e ->
            if (e !is Exception) throw e
            // An Exception ends the stream with an Error value; other throwables are rethrown.
            emit(Resource.Error(e.localizedMessage ?: "Error!"))
        })

    }
}
