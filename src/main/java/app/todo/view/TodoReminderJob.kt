package app.todo.view

import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State as k1_2
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.delay

/**
 * Handles a tap on a todo row.
 *
 * @param uiState list UI state (reads `editable` and `reorderSignal`).
 * @param selectionState selection state (reads `transactionActive`, `eventSignal`, `eventList`).
 * @param todo item whose `id` is added to or removed from the selection.
 * @param sink receives the add/remove events.
 * @param todoState form state of the item (reads `reminderStatus`, `dateValue`, `timeValue`).
 * @param dispatcher receives the editor actions.
 * @param selectionModeState `true` while selection mode is on.
 * @param dismissedState set to `false` when the item is added to the selection.
 */
class TodoReminderJob(
    private val uiState: k1_2<TodoListUiState>,
    private val selectionState: k1_2<EventSystemState>,
    private val todo: Todo,
    private val sink: EventSystemViewModel,
    private val todoState: k0_2<Todo>,
    private val dispatcher: TodoListViewModel,
    private val selectionModeState: k0_2<Boolean>,
    private val dismissedState: k0_2<Boolean>,
) {
    /**
     * Behavior:
     * 1. Waits 200 ms, then returns unless `editable` is `true`.
     * 2. Selection mode (`selectionModeState == true`): when no transaction is active and
     *    `eventSignal` is on, removes the item's id from the selection if it is already listed in
     *    `eventList`; otherwise clears [dismissedState] and adds the id.
     * 3. Otherwise, when `reorderSignal` is off: if the item has a reminder, dispatches
     *    `UpdateDate` and `UpdateTime`; then dispatches `UpdateTodoSingleLive` and `EditSignal(true)`.
     */
    suspend fun run() {
        // All state below is read after the 200 ms wait, so changes made during the wait decide
        // the outcome.
        delay(200L)
        // The tap is ignored entirely when the list is not editable, in both selection and normal
        // mode.
        if (!uiState.value.editable) return
        if (selectionModeState.value) {
            if (!selectionState.value.transactionActive) {
                if (selectionState.value.eventSignal) {
                    // Selection entries are compared as strings, so the numeric id is converted
                    // before the lookup.
                    val id = todo.id.toString()
                    // A tap toggles membership: an id already listed is removed, and any other id
                    // is added.
                    if (selectionState.value.eventList.contains(id)) {
                        sink.onEvent(FocsEvent.RemoveItem(id))
                    } else {
                        // dismissedState is cleared before AddItem is sent, and only when adding,
                        // never when removing.
                        dismissedState.value = false
                        sink.onEvent(FocsEvent.AddItem(id))
                    }
                }
            }
        } else {
            // While reordering is on, taps outside selection mode dispatch nothing.
            if (!uiState.value.reorderSignal) {
                // Items without a reminder send no UpdateDate or UpdateTime, only the two actions
                // below.
                if (todoState.value.reminderStatus) {
                    dispatcher.dispatch(TodoViewAction.UpdateDate(todoState.value.dateValue))
                    dispatcher.dispatch(TodoViewAction.UpdateTime(todoState.value.timeValue))
                }
                dispatcher.dispatch(TodoViewAction.UpdateTodoSingleLive(todoState.value))
                // EditSignal(true) is always dispatched last, after the item has been sent.
                dispatcher.dispatch(TodoViewAction.EditSignal(true))
            }
        }
    }
}
