/*
 * Draws a horizontal slider on a Canvas and reports touched positions as fractions of its width.
 * The canvas paints an inactive track across the full width, an active track from the left edge to
 * progressFraction of the width, and a circular thumb at that point. Pointer input passes each
 * gesture to CSliderValueCollector, which calls onValueChange. The slider keeps no value of its
 * own, so the thumb moves only when the caller passes the reported fraction back as
 * progressFraction.
 */
package app.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable @JvmName("CSlider")
internal fun CSlider(
    progressFraction: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    thumbWidth: Dp,
    trackInactiveColor: Color,
    thumbColor: Color,
    trackActiveColor: Color = Color.White
) {
    Box(
        modifier = modifier
            .sizeIn(maxHeight = 2 * thumbWidth)
            .fillMaxWidth()
            .pointerInput(Unit) {
                awaitEachGesture {
                    CSliderValueCollector(
                        onValueChange = onValueChange
                    )
                }
            }
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val centerY = size.height / 2
            // For example, progressFraction 0.25 on a canvas 400 px wide puts both the end of the
            // active track and the thumb centre at 100 px.
            val progressX = size.width * progressFraction

            // Track across the full width
            drawRoundRect(
                color = trackInactiveColor,
                topLeft = Offset(0f, centerY - 2.dp.toPx()),
                size = Size(size.width, 4.dp.toPx()),
                cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx())
            )

            // Track up to the current value
            drawRoundRect(
                color = trackActiveColor,
                topLeft = Offset(0f, centerY - 2.dp.toPx()),
                size = Size(progressX, 4.dp.toPx()),
                cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx())
            )

            drawCircle(
                color = thumbColor,
                radius = thumbWidth.toPx(),
                center = Offset(progressX, centerY)
            )
        }
    }
}
