package app.ui.dimens

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.scaleFactor
import dimens.responsiveHeightIn as scaledHeightIn
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize

/** A [width] design-dp border drawn with [brush], scaled like the other responsive sizes. */
fun Modifier.responsiveBorder(width: Number, brush: Brush, shape: Shape): Modifier = composed {
    border((width.toFloat() * scaleFactor()).dp, brush, shape)
}

fun Modifier.responsiveHeightIn(min: Number, max: Number): Modifier = scaledHeightIn(min, max)

/** [all] design-dp of padding on every side, scaled like the other responsive sizes. */
fun Modifier.responsivePadding(all: Number): Modifier = scaledPadding(all)

/** A [size] design-dp square, scaled like the other responsive sizes. */
fun Modifier.responsiveSize(size: Number): Modifier = scaledSize(size)
