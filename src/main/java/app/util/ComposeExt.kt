package app.util

import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Fades the content in from transparent once, when it first enters the composition. */
fun Modifier.animatedAppearance(durationMillis: Int): Modifier = composed {
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(Unit) { alpha.animateTo(1f, tween(durationMillis)) }
    graphicsLayer { this.alpha = alpha.value }
}

fun Modifier.animateAppearance(durationMillis: Int): Modifier = animatedAppearance(durationMillis)

fun Modifier.fadeInOnStart(durationMillis: Int): Modifier = animatedAppearance(durationMillis)

/** The activity behind the context, looked up once per context. */
@Composable
fun rememberActivity(context: Context): Activity? = remember(context) { utils.findActivity(context) }
