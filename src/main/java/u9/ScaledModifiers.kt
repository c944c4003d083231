package u9

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledHeightIn
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize as appScaledSize

/** Sizes and paddings in design dp, scaled with the screen like the app's other sizes. */
fun Modifier.heightRange(min: Int, max: Int): Modifier = scaledHeightIn(min, max)

fun Modifier.sidePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)

fun Modifier.symmetricPadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)

fun Modifier.uniformPadding(all: Dp): Modifier = scaledPadding(all)

fun Modifier.scaledSize(size: Dp): Modifier = appScaledSize(size)
