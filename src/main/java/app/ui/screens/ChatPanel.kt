/*
 * Wraps renderIconButton as a three-argument animated-content callback. It captures the state,
 * view model and dark flag when built and passes zero flags on each call.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListViewModel
import androidx.compose.runtime.Composable
import app.todo.viewmodel.TodoState
import app.ui4.renderIconButton

class ChatPanel(
    private val state: State<*>,
    private val operation: TodoListViewModel,
    private val isDark: Boolean
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        value1: AnimatedVisibilityScope,
        value2: Composer,
        value3: Int
    ) {
        // Ignores the visibility scope and incoming flags.
        @Suppress("UNCHECKED_CAST")
        (@Composable { renderIconButton(isDark, state as State<TodoState>, operation) } as (Composer, Int) -> Unit)(value2, 0)
    }
}
