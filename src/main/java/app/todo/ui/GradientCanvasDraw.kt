/*
 * Draws a vertical scrim as a function object over a DrawScope: the rectangle fills the whole
 * scope, shading from black at 10% alpha at the top to the given colour at 80% alpha at the
 * bottom.
 */
package app.todo.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class GradientCanvasDraw(private val kind : Int,val color : Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> {
                val modColor = Color.Black.copy(0.1f)
                // copy(0.8f) replaces the colour's alpha, so an opaque and a transparent input
                // both end at 0.8.
                val endModColor = Color(color).copy(0.8f)
                // endY reads the scope's height at draw time, so the gradient stretches to
                // whatever size it is drawn at.
                val gradient =
                    Brush.verticalGradient(
                        colors = listOf(modColor, endModColor),
                        startY = 0f,
                        endY = scope.size.height,
                    )
                scope.drawRect(gradient)
            }
            else -> {
                val modColor = Color.Black.copy(0.1f)
                val endModColor = Color(color).copy(0.8f)
                val gradient =
                    Brush.verticalGradient(
                        colors = listOf(modColor, endModColor),
                        startY = 0f,
                        endY = scope.size.height,
                    )
                scope.drawRect(gradient)
            }
        }
    }
}
