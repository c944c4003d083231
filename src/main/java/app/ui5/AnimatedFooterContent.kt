/*
 * Holds the arguments for InsertManuelTodo so it can serve as AnimatedVisibility content. Invoking
 * it inside an AnimatedVisibilityScope forwards the ui state, state holder, session, view model
 * and enabled flag, in a different order from the constructor's parameters.
 */
package app.ui5

import app.bottomsheet.AccessController
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.todo.ui4.InsertManuelTodo
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel

internal class AnimatedFooterContent(
    val viewModel: TodoListViewModel,
    val stateHolder: MutableState<Boolean>,
    val uiState: State<TodoListUiState>,
    val session: AccessController,
    val enabled: Boolean
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        InsertManuelTodo(
            uiState,
            stateHolder,
            session,
            viewModel,
            enabled
        )
    }
}
