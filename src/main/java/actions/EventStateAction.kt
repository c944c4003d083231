package actions

import androidx.compose.runtime.MutableState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

/**
 * The alarm alert dismissed: kind 1 clears the to-do's date, any other kind only moves the window
 * dialog back; either way the alert closes (as [app.chat.actions.DialogDismissAction] does).
 */
class EventStateAction(
    private val viewModel: TodoListViewModel,
    private val dialogState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(if (kind == 1) TodoViewAction.UpdateDate("") else TodoViewAction.MoveIsWindowDialog())
        @Suppress("UNCHECKED_CAST")
        (dialogState as MutableState<Boolean>).value = false
    }
}
