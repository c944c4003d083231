/*
 * Fills the whole canvas with one rounded rectangle of the given color, converting the corner
 * radius from dp to pixels with the draw scope's density.
 */
package app.plans.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class PlanRingDrawer(val color: Color, val radius: Dp) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        val radiusPx = drawScope.run { radius.toPx() }
        drawScope.drawRoundRect(
            color = color,
            size = size,
            cornerRadius = CornerRadius(radiusPx, radiusPx)
        )
    }
}
