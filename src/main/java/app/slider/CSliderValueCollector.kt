/*
 * Loops over pointer events in the Main pass and reports the first pointer's x as a fraction of
 * the input area's width. For example, 150 of 300 px gives 0.5, and positions past either edge
 * clamp to 0 or 1.
 */
package app.slider

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.CSliderValueCollector(
    onValueChange: (Float) -> Unit
) {
    while (true) {
        val pointerEvent = awaitPointerEvent(PointerEventPass.Main)
        pointerEvent.changes.firstOrNull()?.position?.let { position ->
            val positionX = position.x
            val sliderWidth = size.width
            val rawProgress = positionX / sliderWidth
            val coercedProgress = rawProgress.coerceIn(0.0f, 1.0f)
            onValueChange(coercedProgress)
        }
    }
}
