/*
 * Draws a circular progress indicator as a lambda over a DrawScope: first a full background ring,
 * then a colored arc on top. Each draw reads the current rotation, progress, track-length and
 * offset states, so redraws follow those states without building a new drawer.
 */
package contentcolor

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import kotlin.math.abs
import kotlin.math.max

private class CircularProgressDrawer(
    private val color: Color,
    private val stroke: Stroke,
    private val rotationState: State<Int>,
    private val progressState: State<Float>,
    private val trackLengthState: State<Float>,
    private val offsetState: State<Float>,
    private val strokeWidth: Float,
    private val background: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope): Unit = scope.run {

        // The full 360° ring in background is drawn first, and the arc drawn in color then paints
        // over it.
        drawIndicatorArc(0.0f, 360.0f, background, stroke)

        // Each rotation step moves the arc 216 degrees, wrapped into 0..360; step 3 gives 648 %
        // 360 = 288.
        val currentRotation = rotationState.value.toFloat() * 216f % 360f

        val currentProgress = progressState.value
        val currentTrackLength = trackLengthState.value
        // The arc length is the gap between progress and track length in either order; 250 and 40
        // give a 210-degree sweep.
        val currentArcLength = abs(currentProgress - currentTrackLength)
        val currentOffset = offsetState.value

        val startAngle = (-90f + currentRotation) + currentOffset + currentTrackLength
        val progressSwipe = currentArcLength
        // Half the stroke cap, converted from radians to degrees
        val additionalAngleDegrees = if (stroke.cap != StrokeCap.Butt) {
            (strokeWidth / (IndicatorDiameter / 2) * 57.29578f) / 2f
        } else {
            0f
        }

        // The sweep is kept at no less than 0.1 degree, so a sliver still shows when progress
        // equals the track length.
        drawIndicatorArc(
            startAngle = startAngle + additionalAngleDegrees,
            sweepAngle = max(progressSwipe, 0.1f),
            color = color,
            style = stroke
        )

    }

}
