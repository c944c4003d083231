package app.ui5

import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

/**
 * The insert sheet's choices that lead to a second page of the sheet: kind 1 ("add tasks") opens
 * the manual/AI picker, kind 8 ("add files") the choice of how to add a file.
 */
class CreationMethodChoice(private val viewModel: TodoListViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val method = if (kind == 8) CreationMethod.SelectAddFileMethod else CreationMethod.SelectTodoMethod
        viewModel.onAction(TodoViewAction.SetCreationMethod(method))
    }
}
