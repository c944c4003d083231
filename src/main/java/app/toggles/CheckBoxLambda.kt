package app.toggles

import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction

/** The move dialog's to-dos checkbox (kind 3): sends the negation of moveTodosCheckBox. */
class CheckBoxLambda(private val kind: Int, private val viewModel: TodoListViewModel, private val uiState: State<TodoState>) : () -> Unit {
    override fun invoke() {
        if (kind != 3) throw UnsupportedOperationException("kind $kind")
        viewModel.onEvent(TodoViewAction.MoveTodosCheckBox(!uiState.value.moveTodosCheckBox))
    }
}
