package app.progress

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.scaleFactor

/** [count] dots of [size] dp that fade in and out one after the other, as [AnimatedDots] does with three. */
@Composable
fun DotsLoader(color: Color, size: Int, count: Int = 3, modifier: Modifier = Modifier) =
    DotsLoader(color, size.dp, count, modifier = modifier)

@Composable
fun DotsLoader(
    color: Color,
    dotSize: Dp = 10.dp,
    dotCount: Int = 3,
    size: Dp = dotSize,
    count: Int = dotCount,
    modifier: Modifier = Modifier,
) {
    val scaled = size * scaleFactor()
    val transition = rememberInfiniteTransition()
    val alphas = List(count) { index ->
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 300, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(index * 150)
            ),
            label = "Dot$index"
        )
    }
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(scaled / 2)) {
        alphas.forEach { alpha ->
            Box(Modifier.size(scaled).background(color.copy(alpha = alpha.value), CircleShape))
        }
    }
}

/** A thin full-width bar that runs while the length of the wait is unknown. */
@Composable
fun LineLoader(modifier: Modifier = Modifier, color: Color) =
    LinearProgressIndicator(modifier = modifier.fillMaxWidth(), color = color, trackColor = color.copy(alpha = 0.2f))
