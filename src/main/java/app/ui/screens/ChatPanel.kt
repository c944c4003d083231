package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListViewModel
import app.ui4.ActionSections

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
        // Ignores the visibility scope and incoming flags. ActionSections always gets the fixed 0L
        // and 384 arguments.
        ActionSections(state, operation, isDark, 0L, value2, 384)
    }
}
