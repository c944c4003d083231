package app.util

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import app.ui.scaleFactor

/** sizeIn with bounds given in design dp, scaled like the app's other responsive modifiers. */
fun Modifier.responsiveSizeIn(
    minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified,
    maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified,
): Modifier = composed {
    val scale = scaleFactor()
    sizeIn(minWidth * scale, minHeight * scale, maxWidth * scale, maxHeight * scale)
}

fun responsiveSizeIn(modifier: Modifier, minWidth: Dp, maxWidth: Dp): Modifier =
    modifier.responsiveSizeIn(minWidth = minWidth, maxWidth = maxWidth)
