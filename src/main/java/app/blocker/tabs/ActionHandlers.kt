package app.blocker.tabs

import androidx.compose.runtime.MutableState
import app.bottomsheet.ModalBottomSheetState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

/** Back on the insert sheet: hides the sheet and tells the view model it is closed. */
class ActionHandlers(
    private val sheetState: ModalBottomSheetState,
    private val openInsertData: MutableState<Boolean>,
    private val todoListViewModel: TodoListViewModel,
) : () -> Unit {
    override fun invoke() {
        sheetState.setVisible(false)
        openInsertData.value = false
        todoListViewModel.dispatch(TodoViewAction.SetInsertSheetVisible(false))
    }
}
