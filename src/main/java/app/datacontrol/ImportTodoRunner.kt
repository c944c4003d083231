package app.datacontrol

import androidx.lifecycle.viewModelScope
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.common.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.schedule.StoredSettings

/**
 * Inserts a copy of every todo into the given project in parallel, counts each stored todo
 * in the UI state, then publishes the imported list and saves the project in the background.
 */
class ImportTodoRunner(
    private val todos: ArrayList<Todo>,
    private val projectId: Long,
    private val viewModel: DataControlViewModel,
    private val projectName: String,
    private val project: Project,
    private val todoRepository: StoredSettings,
) {
    /**
     * Because this is an extension on CoroutineScope, the async tasks are children of the caller's
     * scope. The function returns after all of them finish and the save is launched, not after the
     * save completes.
     */
    suspend fun CoroutineScope.importTodos() {
        // All the async tasks share this plain ArrayList, so every write to it goes through the
        // synchronized block below.
        val insertedTodos = arrayListOf<Todo>()
        val jobs = todos.map {
            async {
                // A fresh todo: fields not copied here take their default values.
                val todo = Todo(
                    todoName = it.todoName,
                    todoType = it.todoType,
                    todoDescription = it.todoDescription,
                    done = it.done,
                    show = it.show,
                    trash = it.trash,
                    projectID = projectId.toString(),
                    reminderStatus = it.reminderStatus,
                    timeValue = it.timeValue,
                    dateValue = it.dateValue,
                    alarmId = it.alarmId,
                    timeStamp = it.timeStamp,
                    todoMediaItem = it.todoMediaItem,
                )
                val result = viewModel.deleteUseCase(todo)
                if (result is Resource.Success) {
                    // The returned id is converted to Int. If data is null, newTodo becomes null
                    // and the check below fails.
                    val newTodo = result.data?.let { id -> viewModel.permissionUseCase(id.toInt()) }
                    if (newTodo is Resource.Success && newTodo.data != null) {
                        synchronized(insertedTodos) { insertedTodos.add(newTodo.data) }
                        withContext(Dispatchers.Main) {
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                                currentImportTaskSize = viewModel.uiState.value.currentImportTaskSize + 1
                            )
                        }
                    }
                }
            }
        }
        // Waiting here makes sure insertedTodos is complete before it is published.
        jobs.awaitAll()
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                importedTodos = insertedTodos
            )
            // The save is launched in viewModelScope on IO, so it runs on its own rather than in
            // the caller's scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                saveImportedProjectTodos(
                    viewModel,
                    projectName,
                    project,
                    todoRepository
                )
            }
        }
    }
}
