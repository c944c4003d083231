/*
 * Defines a shared rounded-rectangle shape with 8 dp quadratic-curve corners, rebuilt for each
 * layout size.
 */
package app.ui.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object TabShape {
    val cornerRadius = 8.dp

    val shape: Shape = object : Shape {
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density
        ): Outline {
            val r = with(density) { cornerRadius.toPx() }
            val w = size.width
            val h = size.height
            return Outline.Generic(Path().apply {
                moveTo(r, 0f)
                // Each edge stops r short of a corner and curves through the corner point. At
                // density 2, r is 16 px, so a 100 by 40 box has a straight top edge from 16 to 84.
                lineTo(w - r, 0f); quadraticBezierTo(w, 0f, w, r)
                lineTo(w, h - r); quadraticBezierTo(w, h, w - r, h)
                lineTo(r, h); quadraticBezierTo(0f, h, 0f, h - r)
                lineTo(0f, r); quadraticBezierTo(0f, 0f, r, 0f)
                close()
            })
        }
    }
}
