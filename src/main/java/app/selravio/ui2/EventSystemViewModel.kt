package app.selravio.ui2

import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

/** The move dialog's cancel (kind 0): drops the chosen project and the checked kinds. */
class EventSystemViewModel(private val viewModel: TodoListViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 0) throw UnsupportedOperationException("kind $kind")
        viewModel.onEvent(TodoViewAction.MoveCancel)
    }
}
