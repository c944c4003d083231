package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize

/** Sizes and paddings in design dp, scaled with the screen like the app's other sizes. */
fun Modifier.appHeight(height: Dp): Modifier = scaledHeight(height)

fun Modifier.appSize(size: Dp): Modifier = scaledSize(size)

fun Modifier.appPadding(
    horizontal: Dp = 0.dp, vertical: Dp = 0.dp, start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp,
): Modifier = scaledPadding(start, top, end, bottom, horizontal, vertical)

fun Modifier.appPaddingSymmetric(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)
