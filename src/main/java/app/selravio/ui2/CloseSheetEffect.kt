/*
 * Returns a callback that asks the view model to close the focus window.
 */
package app.selravio.ui2

import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

fun CloseSheetEffect(
    viewModel: TodoListViewModel
): () -> Unit = {
    viewModel.changeFocusWindowStatus(TodoViewAction.ChangeFocusWindowSignal(false))
}
