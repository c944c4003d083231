package app.adaptive

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptivePadding as paddingAdaptive
import app.ui.modifier.scaledPadding as paddingScaled
import app.ui.modifier.scaledSize as sizeScaled

/** The scaled sizes of app.ui.modifier under the names the action rows use. */
fun Modifier.adaptivePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    paddingAdaptive(start = start, top = top, end = end, bottom = bottom)

fun Modifier.scaledSize(size: Number): Modifier = sizeScaled(size)

fun Modifier.scaledPadding(all: Number): Modifier = paddingScaled(all)
