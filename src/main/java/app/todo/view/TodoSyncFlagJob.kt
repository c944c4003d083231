package app.todo.view

import app.todo.viewmodel.TodoListUiState
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State as k1_2
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/** Syncs [expandedState] with the UI state: clears it while `reorderSignal` is off, and sets it
 * when `reorderSignal` is on and `reorderItemID` equals the id of [todo].
 *
 * @param uiState UI state holding `reorderSignal` and `reorderItemID`.
 * @param todo item whose `id` is compared against `reorderItemID`.
 * @param expandedState flag that is updated. */
class TodoSyncFlagJob(
    private val uiState: k1_2<TodoListUiState>,
    private val todo: Todo,
    private val expandedState: k0_2<Boolean>,
) {
    fun run() {
        val ui = uiState.value
        // With reordering off, the flag is cleared for every item, whatever its id.
        if (ui.reorderSignal.not()) {
            expandedState.value = false
        } else {
            // With reordering on, items whose id differs from reorderItemID keep their current
            // flag; it is never cleared here.
            if (ui.reorderSignal && todo.id == ui.reorderItemID) {
                expandedState.value = true
            }
        }
    }
}
