/*
 * Wraps InsertAITodo in the same way the footer content wraps the manual sheet. The constructor
 * keeps the view model, state holder, ui state, session and enabled flag, and invoke inside an
 * AnimatedVisibilityScope passes them on in InsertAITodo's parameter order.
 */
package app.ui5

import app.bottomsheet.AccessController
import app.dropdown.InsertAITodo
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel

internal class AnimatedVcContent(
    val viewModel: TodoListViewModel,
    val stateHolder: MutableState<Boolean>,
    val uiState: State<TodoListUiState>,
    val session: AccessController,
    val enabled: Boolean
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        InsertAITodo(
            uiState,
            stateHolder,
            session,
            viewModel,
            enabled
        )
    }
}
