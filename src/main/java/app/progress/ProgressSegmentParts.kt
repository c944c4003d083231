package app.progress

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import kotlin.math.roundToInt

private const val SEGMENT_COUNT = 24

/**
 * Ring of [SEGMENT_COUNT] arcs around the canvas centre, its diameter the canvas height: the
 * first progress share of them in color, the rest in the theme's inactive colour.
 */
internal fun DrawScope.drawProgressSegments(
    darkTheme: Boolean,
    theme: ThemeColors,
    color: Color,
    segmentWidth: Float,
    progress: Float
) {
    val sweep = 360f / SEGMENT_COUNT
    val radius = size.height / 2f - segmentWidth
    val filled = (progress.coerceIn(0f, 1f) * SEGMENT_COUNT).roundToInt()
    val track = theme.inactive.copy(alpha = if (darkTheme) 0.5f else 0.3f)
    for (i in 0 until SEGMENT_COUNT) {
        drawArc(
            color = if (i < filled) color else track,
            startAngle = -90f + i * sweep,
            sweepAngle = sweep * 0.6f,
            useCenter = false,
            topLeft = Offset(center.x - radius, center.y - radius),
            size = Size(radius * 2f, radius * 2f),
            style = Stroke(width = segmentWidth, cap = StrokeCap.Round)
        )
    }
}

/** Centre of a finished ring: a tick in the ring's colour. */
@Composable
internal fun ProgressVisibleContent(size: Int, color: Color) {
    Icon(Icons.Filled.Check, contentDescription = null, tint = color, modifier = Modifier.size(size.dp))
}

/** Centre of an unfinished ring: an empty circle in the ring's colour. */
@Composable
internal fun ProgressHiddenContent(size: Int, color: Color) {
    Box(Modifier.size(size.dp).border(2.dp, color, CircleShape))
}
