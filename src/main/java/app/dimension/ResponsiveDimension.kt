package app.dimension

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPaddingSides
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth
import app.ui.scaleFactor

/** Sizes in design dp that grow with the screen like the app's other scaled sizes. */
fun Modifier.responsiveHeight(height: Dp): Modifier = scaledHeight(height)

fun Modifier.responsiveWidth(width: Dp): Modifier = scaledWidth(width)

fun Modifier.responsiveSize(size: Dp): Modifier = scaledSize(size)

fun Modifier.responsivePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPaddingSides(start, top, end, bottom)

fun Modifier.responsiveHeightIn(min: Dp, max: Dp): Modifier = composed { heightIn(min * scaleFactor(), max * scaleFactor()) }
