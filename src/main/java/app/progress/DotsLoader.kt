/*
 * Draws a row of three filled circles whose opacities pulse in a staggered wave, giving a looping
 * loading indicator. Dot size and gap are multiplied by the factor returned by scaleFactor for the
 * given design width and height. One infinite transition drives three alpha animations. The row
 * reads those alphas while drawing each dot, so the dots keep changing as the animations run.
 */
@file:JvmName("DotsLoader")
package app.progress

import app.ui.scaleFactor

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Animated dots loading indicator.
 */
@Composable @JvmName("AnimatedDots")
fun AnimatedDots(
    modifier: Modifier = Modifier,
    color: Color,
    dotSize: Dp,
    dotPadding: Dp,
    designWidth: Dp = 776.dp,
    designHeight: Dp = 392.dp
) {
    // Scaling both size and padding by the same factor keeps the gap proportional to the dots.
    val scale = scaleFactor(designWidth, designHeight)
    val size = dotSize * scale
    val padding = dotPadding * scale
    val transition = rememberInfiniteTransition()

    // 3 dots with staggered delays
    val alphas = ArrayList<State<Float>>(3)
    // Each alpha rises from 0 to 1 over 300 ms and then runs back down. Start offsets of 0, 150
    // and 300 ms mean the third dot begins rising as the first one peaks.
    for (index in 0 until 3) {
        alphas.add(
            transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 300, easing = FastOutLinearInEasing),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(index * 150)
                ),
                label = "Alpha$index"
            )
        )
    }

    // spacedBy places the padding only between dots, not before the first or after the last.
    // Reading alpha.value here ties each dot's colour to its running animation.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(padding)) {
        alphas.forEach { alpha ->
            Box(
                modifier = Modifier
                    .size(size)
                    .background(color = color.copy(alpha = alpha.value), shape = CircleShape)
            )
        }
    }
}
