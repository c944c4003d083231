package app.blocker.ui4

import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

/** Closes the todo list's insufficient F-coin dialog and clears its market and subscription intents. */
class ActionTask(private val viewModel: TodoListViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(TodoViewAction.InsufficientFCoinDialogSignal(false))
        viewModel.onEvent(TodoViewAction.FCoinMarketIntentClean)
        viewModel.onEvent(TodoViewAction.SubscriptionIntent(false, intentType = "", back = true))
    }
}
