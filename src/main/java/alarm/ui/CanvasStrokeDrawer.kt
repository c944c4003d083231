/*
 * Supplies a reusable drawing callback that outlines a circle in a fixed colour and stroke width.
 */
package alarm.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * As a function type, an instance can be passed wherever a DrawScope lambda is expected.
 * drawCircle's defaults centre the circle with radius set to half the shorter side.
 */
class CanvasStrokeDrawer(val color: Color, val strokeWidth: Float) : (DrawScope) -> Unit {
    // Draws a circle outline filling the canvas
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            color = color,
            style = Stroke(
                width = strokeWidth
            )
        )
    }
}
