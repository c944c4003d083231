package app.selravio.ui2

import androidx.compose.runtime.MutableState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object TodoListEffects {
    /** Closes the focus sheet: hides it, then tells the to-do list that the focus window is shut. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CloseSheetEffect(
        viewModel: TodoListViewModel,
        sheetVisible: MutableState<*>,
        completion: Continuation<Unit>?
    ): suspend CoroutineScope.() -> Unit = {
        (sheetVisible as MutableState<Boolean>).value = false
        viewModel.changeFocusWindowStatus(TodoViewAction.ChangeFocusWindowSignal(false))
    }
}
