package app.compose

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * A blurred rounded-rectangle shadow drawn behind the content, grown by spread on each side and
 * moved by the offsets.
 */
fun Modifier.customShadow(
    spread: Dp,
    blurRadius: Dp,
    cornerRadiusX: Dp,
    cornerRadiusY: Dp,
    offsetX: Dp,
    offsetY: Dp,
    color: Color = Color.Black.copy(alpha = 0.25f)
): Modifier = drawBehind {
    val spreadPx = spread.toPx()
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        this.color = color.toArgb()
        if (blurRadius.toPx() > 0f) {
            maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
    }
    drawIntoCanvas { canvas ->
        canvas.drawRoundRect(
            offsetX.toPx() - spreadPx,
            offsetY.toPx() - spreadPx,
            size.width + offsetX.toPx() + spreadPx,
            size.height + offsetY.toPx() + spreadPx,
            cornerRadiusX.toPx(),
            cornerRadiusY.toPx(),
            paint
        )
    }
}
