package app.compose.animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** A colour state that follows [target], animating to each new value. */
@Composable
fun rememberAnimatedColor(target: Color): MutableState<Color> {
    val palette = remember { mutableStateOf(target) }
    val animated = animateColorAsState(target)
    SideEffect { palette.value = animated.value }
    return palette
}
