package lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.todo.ui5.renderRemainingBlockTime
import app.todo.viewmodel.TodoState

/**
 * The to-do list's header row: the remaining time of the project's running block, shown while the
 * block is active (renderRemainingBlockTime hides it otherwise). [kind] is the row's slot in the
 * list's merged content lambdas; the header is its only use.
 */
class StateContent(
    val state: State<TodoState>,
    val kind: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderRemainingBlockTime(state)
    }
}
