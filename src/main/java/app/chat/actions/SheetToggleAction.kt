/*
 * Flips the focus-mode flag through the view model and shows or hides the focus sheet to match the
 * mode being entered.
 */
package app.chat.actions

import androidx.compose.runtime.State
import app.bottomsheet.AccessController as FocusSheetState
import app.todo.viewmodel.TodoViewAction as TodoEvent
import app.todo.viewmodel.TodoListUiState as TodoUiState
import app.todo.viewmodel.TodoListViewModel as TodoViewModel

internal fun toggleFocusSheet(
    uiState: State<TodoUiState>,
    viewModel: TodoViewModel,
    modalSheetStateFocusSheet: FocusSheetState
) {
    val isFocusMode = uiState.value.isFocusMode
    // Both branches send the negation of the current mode; the sheet becomes visible only when
    // focus mode was off before the event.
    if (!isFocusMode) {
        viewModel.onEvent(TodoEvent.ChangeFocusWindowSignal(!uiState.value.isFocusMode))
        modalSheetStateFocusSheet.setVisible(true)
    } else {
        viewModel.onEvent(TodoEvent.ChangeFocusWindowSignal(!uiState.value.isFocusMode))
        modalSheetStateFocusSheet.setVisible(false)
    }
}
