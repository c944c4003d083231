package app.dimens

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledPadding as paddingScaled
import app.ui.modifier.scaledHeight as heightScaled
import app.ui.modifier.scaledSize as sizeScaled
import app.ui.modifier.scaledPaddingAll as paddingAllScaled
import app.ui.scaleFactor

/** Sizes in design dp, scaled with the screen like the app's other scaled sizes. */
fun Modifier.scaledHeight(height: Number): Modifier = heightScaled(height)

fun Modifier.scaledHeight(height: Dp): Modifier = heightScaled(height)

fun Modifier.scaledSize(size: Number): Modifier = sizeScaled(size)

fun Modifier.scaledPadding(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    paddingScaled(start = start, top = top, end = end, bottom = bottom)

fun Modifier.scaledPadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    paddingScaled(start = start, top = top, end = end, bottom = bottom)

fun Modifier.scaledPaddingAll(all: Dp): Modifier = paddingAllScaled(all)

fun Modifier.scaledOffset(x: Float = 0f, y: Float = 0f): Modifier =
    composed { offset((x * scaleFactor()).dp, (y * scaleFactor()).dp) }
