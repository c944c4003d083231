package app.ui.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** [count] dots of [size] dp in [color] that fade in and out one after another while work runs. */
@Composable
fun LoadingIndicator(color: Color, size: Int, count: Int) {
    val transition = rememberInfiniteTransition(label = "loading")
    val phase = transition.animateFloat(
        initialValue = 0f,
        targetValue = count.toFloat(),
        animationSpec = infiniteRepeatable(tween(durationMillis = 400 * count, easing = LinearEasing), RepeatMode.Restart),
        label = "loadingPhase"
    )
    Row(horizontalArrangement = Arrangement.spacedBy((size / 2).dp), verticalAlignment = Alignment.CenterVertically) {
        repeat(count) { index ->
            // The dot whose turn it is shows fully, the others dimmed.
            val lit = phase.value.toInt() == index
            Box(Modifier.size(size.dp).alpha(if (lit) 1f else 0.3f).background(color, CircleShape))
        }
    }
}
