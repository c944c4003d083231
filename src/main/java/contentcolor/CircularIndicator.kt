package contentcolor

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** Diameter of the circular indicator, in pixels. */
val DrawScope.IndicatorDiameter: Float
    get() = 40.dp.toPx()

/** Draws one arc of the circular indicator, inset by half the stroke so it stays inside the bounds. */
fun DrawScope.drawIndicatorArc(startAngle: Float, sweepAngle: Float, color: Color, style: Stroke) {
    val inset = style.width / 2
    val diameter = size.width - 2 * inset
    drawArc(color, startAngle, sweepAngle, false, topLeft = Offset(inset, inset), size = Size(diameter, diameter), style = style)
}

/** An icon painted in [color]. */
@Composable
fun ImageComposable(painter: Painter, contentDescription: String, modifier: Modifier, color: Color) =
    Icon(painter, contentDescription, modifier, tint = color)
