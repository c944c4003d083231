/*
 * Fills the whole draw area with a rounded rectangle in the given colour, turning the dp radius
 * into pixels with the scope's density.
 */
package app.actions2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class ColorDotDrawer(val color: Long, val radius: Float) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        val radiusPx = with(drawScope) { radius.dp.toPx() }
        // Same radius packed into both halves of the corner radius value
        val cornerRadius = ((radiusPx.toRawBits().toLong()) shl 32) or (radiusPx.toRawBits().toLong() and 0xFFFFFFFFL)
        // Both halves unpack from the same bits, so x and y radius match: radius 4 at density 2.5
        // gives 10px each way.
        drawScope.drawRoundRect(Color(color), Offset.Zero, size, CornerRadius(Float.fromBits((cornerRadius shr 32).toInt()), Float.fromBits(cornerRadius.toInt())))
    }
}
