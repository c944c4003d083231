package app.ui.adaptive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Fades the content in from [initialAlpha] to opaque over [durationMillis] when it first appears. */
fun Modifier.appearAnimation(initialAlpha: Float, durationMillis: Int): Modifier = composed {
    val alpha = remember { Animatable(initialAlpha) }
    LaunchedEffect(Unit) { alpha.animateTo(1f, tween(durationMillis)) }
    graphicsLayer { this.alpha = alpha.value }
}
