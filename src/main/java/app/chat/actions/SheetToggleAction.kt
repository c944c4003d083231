package app.chat.actions

import androidx.compose.runtime.State
import sheets.FocusSheetState
import todos.TodoEvent
import todos.TodoUiState
import todos.TodoViewModel

/**
 * Flips focus mode, then shows the sheet when entering focus mode and hides it when leaving.
 */
internal fun toggleFocusSheet(
    uiState: State<TodoUiState>,
    viewModel: TodoViewModel,
    modalSheetStateFocusSheet: FocusSheetState
) {
    val isFocusMode = uiState.value.isFocusMode
    if (!isFocusMode) {
        viewModel.onEvent(TodoEvent.SetFocusMode(!uiState.value.isFocusMode))
        modalSheetStateFocusSheet.setVisible(true)
    } else {
        viewModel.onEvent(TodoEvent.SetFocusMode(!uiState.value.isFocusMode))
        modalSheetStateFocusSheet.setVisible(false)
    }
}
