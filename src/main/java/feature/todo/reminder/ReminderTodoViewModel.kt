/*
 * Holds the reminder screen's state and persists edits sent back from it. Its init fills
 * ReminderTodoState from four SavedStateHandle keys. handleAction routes each ReminderTodoAction
 * to one of three use cases on a background coroutine and leaves uiState unchanged afterwards.
 */
package feature.todo.reminder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.project.usecase3.ProjectInserter
import app.sync.SyncUseCase
import app.todo7.UpdateTodoUseCase
import app.schedule.StoredSettings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderTodoViewModel(
    private val updateProjectUseCase: ProjectInserter,
    private val updateTodoUseCase: UpdateTodoUseCase,
    private val updateBlockModelUseCase: SyncUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Exposed as Compose MutableState; in this class only init assigns it, each time through copy
     * so the other fields are kept.
     */
    val uiState: MutableState<ReminderTodoState> = mutableStateOf(ReminderTodoState())

    /**
     * Each key is read on its own: a missing key, or null under it, leaves that field at its
     * ReminderTodoState default. Every copy touches a different field, so the order of these reads
     * does not change the result.
     */
    init {
        savedStateHandle.get<Project>("project")
            ?.let { uiState.value = uiState.value.copy(projectSingle = it) }
        savedStateHandle.get<Todo>("todo")
            ?.let { uiState.value = uiState.value.copy(todoSingleLive = it) }
        savedStateHandle.get<StoredSettings>("blockModel")
            ?.let { uiState.value = uiState.value.copy(blockProjectSingleLive = it) }
        savedStateHandle.get<Boolean>("sound")
            ?.let { uiState.value = uiState.value.copy(sound = it) }
    }

    /**
     * Each branch launches in viewModelScope on Dispatchers.IO and returns at once, so the caller
     * gets no result; the coroutines are cancelled with the scope when the view model is cleared.
     */
    fun handleAction(action: ReminderTodoAction) {
        when (action) {
            is ReminderTodoAction.UpdateTodo -> {
                val todo = action.todo
                viewModelScope.launch(Dispatchers.IO) {
                    updateTodoUseCase.update(
                        todo
                    )
                }
            }

            is ReminderTodoAction.UpdateProject -> {
                val project = action.project
                viewModelScope.launch(Dispatchers.IO) {
                    // A project update is issued through insertProject on ProjectInserter.
                    updateProjectUseCase.insertProject(
                        project
                    )
                }
            }

            is ReminderTodoAction.UpdateBlockModel -> {
                val blockModel = action.blockModel
                viewModelScope.launch(Dispatchers.IO) {
                    // SyncUseCase is called through its invoke operator, with the block model as
                    // the only argument.
                    updateBlockModelUseCase(
                        blockModel
                    )
                }
            }
        }
    }
}
