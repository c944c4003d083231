package callbacks

import androidx.compose.runtime.MutableState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.util.CommonUtils
import java.util.Calendar

/**
 * The date picked in the to-do's alarm alert: the to-do takes the date (as the date picker formats
 * it) and the alert closes. [kind] is the handler's number in the alert's callbacks.
 */
class EventStateCallback(
    private val kind: Int,
    private val viewModel: TodoListViewModel,
    private val dialogState: MutableState<*>,
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        viewModel.onAction(TodoViewAction.UpdateDate(CommonUtils.formatDate(calendar)))
        @Suppress("UNCHECKED_CAST")
        (dialogState as MutableState<Boolean>).value = false
    }
}
