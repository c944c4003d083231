package app.ui.screens

import androidx.compose.runtime.State
import app.bottomsheet.AccessController
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import app.ui5.CreationMethod
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The to-do screen's add tap (LaunchEffectTask kind 0): closes the insert sheet while it is open,
 * else opens it at its first page, the insert choices.
 */
class TodoToggleEffect(
    private val viewModel: TodoListViewModel,
    private val state: State<*>,
    private val controller: AccessController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.isVisible()) {
            controller.hide()
        } else {
            if ((state.value as TodoState).creationMethod != CreationMethod.SelectOptions) {
                viewModel.onEvent(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.SelectOptions))
            }
            controller.show()
        }
    }
}
