/*
 * Paints the whole draw scope with a vertical gradient that runs from faint black at the top to
 * the ripple color at 80% alpha at the bottom.
 */
package app.todo.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class TodoCardBackgroundDrawer(val rippleEffect: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val lc = Color.Black.copy(alpha = 0.1f)
        val c = rippleEffect.copy(alpha = 0.8f)
        // The gradient ends at the scope's height, so it stretches to whatever size the Canvas is
        // given.
        scope.drawRect(
            brush = Brush.verticalGradient(listOf(lc, c), startY = 0f, endY = scope.size.height)
        )
    }
}
