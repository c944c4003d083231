/*
 * Draws a circle outline centered in the canvas and sized to its shorter side. The flag and the
 * stroke width are read on each invoke, so the same instance can serve as a draw lambda.
 */
package app.actions3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.icons.ThemeColors as AppColors

class CanvasRingDrawer(
    private val isActive: MutableState<Boolean>,
    private val strokeWidth: State<Float>,
    private val colors: AppColors
) : Function1<DrawScope, Unit> {

    override fun invoke(canvas: DrawScope) {

        // While inactive the color is Unspecified, so the ring takes no theme color.
        val color = if (isActive.value) colors.highlight else Color.Unspecified

        val stroke = Stroke(width = strokeWidth.value)

        canvas.drawCircle(
            color,
            radius = canvas.size.minDimension / 2,
            style = stroke
        )

    }

}
