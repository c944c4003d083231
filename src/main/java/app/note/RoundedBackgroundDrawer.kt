package app.note

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draw callback that fills the whole canvas with a rounded rectangle in [color].
 */
class RoundedBackgroundDrawer(val color: Long, val cornerRadius: Float) : (Any?) -> Any? {

    /**
     * The argument is cast without a check, so the caller must pass the draw scope type or a
     * ClassCastException is thrown.
     */
    override fun invoke(drawScopeArg: Any?): Any? {
        val drawScope = drawScopeArg as DrawScope
        val size = drawScope.size
        val radiusPx = with(drawScope) { cornerRadius.dp.toPx() }
        // Same radius packed into both halves (x and y) of the corner radius value
        val radius = (java.lang.Float.floatToRawIntBits(radiusPx).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(radiusPx).toLong() and 0xffffffffL)
        drawScope.drawRoundRect(Color(color.toULong()), Offset.Zero, size, CornerRadius(radiusPx, radiusPx))
        return Unit
    }
}
