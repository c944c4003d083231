/*
 * Holds two progress widgets that share the same theme colour input. SegmentedProgress layers a
 * scaled-height canvas under two cross-fading overlays chosen by the visible flag. The canvas
 * delegates its painting to drawProgressSegments with the current animation flag, theme, colour,
 * scaled segment width and progress. SegmentedSplit instead builds a rounded, gradient-bordered
 * bar whose filled share comes from current divided by total.
 */
@file:JvmName("ProgressSegments")
package app.progress

import app.icons.LocalThemeColors
import app.ui.modifier.brushBorder
import app.ui.scaleFactor
import app.ui.modifier.scaledHeight

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Segmented progress indicator.
 */
@Composable
@JvmName("SegmentedProgress")
fun SegmentedProgress(
    progress: Float,
    color: Color,
    visible: Boolean,
    animated: Boolean,
    touchEnabled: Boolean,
    height: Int = 45,
    hiddenSize: Int = 28,
    visibleSize: Int = 28,
    segmentWidth: Int = 3,
    designWidth: Dp = 776.dp,
    designHeight: Dp = 392.dp
) {
    // Segment width in design units, scaled to the current screen
    val segSize = segmentWidth * scaleFactor(designWidth, designHeight)
    // The theme is read once per composition and also used as a key for the remembered draw lambda
    // below.
    val theme = LocalThemeColors.current

    // The draw lambda is remembered against all five values it captures, so it is rebuilt only
    // when one of them changes.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Track with segments
        Canvas(
            modifier = Modifier.scaledHeight(height),
            onDraw = remember<DrawScope.() -> Unit>(animated, theme, color, segSize, progress) {
                { drawProgressSegments(animated, theme, color, segSize, progress) }
            }
        )

        // tween(500, 50) is a 500 ms scale with a 50 ms delay, combined with a fade. When visible
        // is true this overlay is shown in the centre above the canvas.
        AnimatedVisibility(
            visible = visible,
            enter = scaleIn(tween(500, 50)) + fadeIn(),
            exit = scaleOut(tween(500, 50)) + fadeOut()
        ) {
            // visibleSize and color are passed straight through to the content for the shown
            // state.
            ProgressVisibleContent(visibleSize, color)
        }

        // This overlay uses the negated flag, so exactly one of the two is entering while the
        // other is leaving.
        AnimatedVisibility(
            visible = !visible,
            enter = scaleIn(tween(500, 50)) + fadeIn(),
            exit = scaleOut(tween(500, 50)) + fadeOut()
        ) {
            // hiddenSize is used only by this overlay, so the two states can have different sizes.
            ProgressHiddenContent(hiddenSize, color)
        }
    }
}

/**
 * Horizontal bar that fills the part of its width given by current out of total.
 */
@Composable
@JvmName("SegmentedSplit")
fun SegmentedSplit(
    modifier: Modifier,
    total: Float,
    current: Float,
    color: Color
) {
    // A total of zero or less yields 0 instead of dividing by it. For example, current 3 and total
    // 4 give 0.75. The result is not clamped to the range 0 to 1.
    val fraction = if (total > 0f) current / total else 0f

    // With no start or end given, the gradient runs across the drawn area from half-transparent to
    // full colour. The same brush paints both the border and the fill.
    val gradientBrush = Brush.linearGradient(
        colors = listOf(
            color.copy(alpha = 0.5f),
            color
        )
    )

    // Clipping to the 5 dp rounded shape keeps the filled box from spilling past the bar's curved
    // corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .brushBorder(1.dp, gradientBrush, RoundedCornerShape(5.dp))
            .fillMaxWidth()
    ) {
        Row {
            // Filled portion
            if (fraction > 0f) {
                // Weights split the row between fill and spacer. At 0.75 the fill gets weight 0.75
                // and the spacer 0.25, so the fill takes three quarters of the width. At or below
                // 0 no fill is added, since a weight must be positive.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(gradientBrush)
                        .weight(fraction)
                )
            }

            // Remaining portion
            if (fraction < 1f) {
                // Skipped at 1 or more so no zero or negative weight is passed. The fill then
                // takes the whole row.
                Spacer(modifier = Modifier.weight(1f - fraction))
            }
        }
    }
}
