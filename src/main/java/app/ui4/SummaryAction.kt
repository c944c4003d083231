package app.ui4

import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

/** The to-do list's summary dialog action: kind 0 closes the project's details. */
class SummaryAction(private val viewModel: TodoListViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onAction(TodoViewAction.ProjectDetails(false))
        }
    }
}
