package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import androidx.lifecycle.viewModelScope
import app.schedule.StoredSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportTodoCoroutine(private val entries: List<Todo>, private val systemTimeNow: Long, private val viewModel: ProjectListViewModel, private val newProjectName: String, private val currentProject: Project, private val projectRepository: StoredSettings) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val todoRepository = arrayListOf<Todo>()
        entries.map { entry ->
            coroutineScope.async { ImportTodoItemCoroutine(entry, systemTimeNow, viewModel, todoRepository).invoke() }
        }.awaitAll()
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(importedTodos = todoRepository)
            // The save is launched in viewModelScope, not the caller's scope, so invoke returns
            // without waiting for it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                saveImportedProjectToDB(viewModel, newProjectName, currentProject, projectRepository)
            }
        }
    }

    /**
     * Handles one entry: it inserts a copy tagged with systemTimeNow as projectID, then reloads it
     * using the value the insert returned.
     */
    class ImportTodoItemCoroutine(private val entry: Todo, private val systemTimeNow: Long, private val viewModel: ProjectListViewModel, private val todoRepository: ArrayList<Todo>) {
        suspend operator fun invoke() {
            // Copy of the todo bound to the new project; the remaining fields keep their defaults
            val entryForDB = Todo(
                todoName = entry.todoName,
                todoType = entry.todoType,
                todoDescription = entry.todoDescription,
                done = entry.done,
                show = entry.show,
                trash = entry.trash,
                projectID = systemTimeNow.toString(),
                reminderStatus = entry.reminderStatus,
                timeValue = entry.timeValue,
                dateValue = entry.dateValue,
                alarmId = entry.alarmId,
                timeStamp = entry.timeStamp,
                todoMediaItem = entry.todoMediaItem,
                videoTodo = entry.videoTodo,
                imageTodo = entry.imageTodo,
            )
            when (val operationStatus = viewModel.insertTodoUseCase.insertTodo(entryForDB)) {
                is Resource.Success -> {
                    val operationTriggered = (operationStatus.data ?: return)
                    // The insert result is converted to Int and used as the key for the reload
                    // through getSettingsUseCase.
                    val newTodoStatus = viewModel.getSettingsUseCase.load(operationTriggered.toInt())
                    if (newTodoStatus is Resource.Success) {
                        newTodoStatus.data?.let {
                            todoRepository += it
                            // Counts the todos imported so far
                            viewModel.selectionFlow.value = viewModel.selectionFlow.value + 1
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
