package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bottomsheet.AccessController
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.ui5.CreationMethod
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Closes the to-do insert sheet and starts it over: the sheet and its open flag go down, the
 * keyboard hides, the input clears and the sheet returns to its first page (as plans'
 * ResetEditFormEffect does it for the plan form).
 */
class TodoResetEffect(
    private val viewModel: TodoListViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val open: MutableState<Boolean>,
    private val controller: AccessController,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.setVisible(false)
        open.value = false
        keyboardController?.hide()
        viewModel.onEvent(TodoViewAction.ClearInput)
        viewModel.onEvent(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.SelectOptions))
    }
}
