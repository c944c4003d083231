package app.todo.ui4

import androidx.compose.runtime.MutableState
import app.todo.viewmodel.TodoListViewModel

/** The time picker's cancel: closes the dialog that dialogState shows, leaving the to-do's time as it was. */
class FilesEvent(val eventSink: TodoListViewModel, val dialogState: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
    }
}
