/*
 * Adapts InsertGlobalDataSheet for use as AnimatedVisibility content. The constructor keeps the ui
 * state, boolean holder, session and view model. The invoke operator runs inside an
 * AnimatedVisibilityScope and passes them on unchanged, in the same order.
 */
package app.ui5

import app.bottomsheet.AccessController
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel

internal class AnimatedBannerContent(val uiState: State<TodoListUiState>,
                            val stateHolder: MutableState<Boolean>,
                            val session: AccessController,
                            val viewModel: TodoListViewModel) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        InsertGlobalDataSheet(
        uiState,
        stateHolder,
        session,
        viewModel,
        )
    }
}
