package dimens

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledHeight as appScaledHeight
import app.ui.modifier.scaledPadding as appScaledPadding
import app.ui.modifier.scaledPaddingSymmetric as appScaledPaddingSymmetric
import app.ui.modifier.scaledSize as appScaledSize

/** A height in design dp, scaled like every other size. */
fun Modifier.scaledHeight(height: Dp): Modifier = appScaledHeight(height)

/** Padding on each side in design dp, scaled like every other size. */
fun Modifier.scaledPadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    appScaledPadding(start, top, end, bottom)

/** The same padding left and right ([horizontal]) and top and bottom ([vertical]), scaled. */
fun Modifier.scaledPaddingSymmetric(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    appScaledPaddingSymmetric(horizontal, vertical)

/** A square of [size] design dp, scaled. */
fun Modifier.scaledSize(size: Dp): Modifier = appScaledSize(size)
