package responsive

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledBorder
import app.ui.modifier.scaledHeightIn
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth

/** Sizes, borders and paddings in design dp, scaled with the screen like the app's other sizes. */
fun Modifier.responsiveBorder(width: Int, color: Color, shape: Shape): Modifier = scaledBorder(width.dp, color, shape)

fun Modifier.responsivePadding(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    scaledPadding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

fun Modifier.responsiveSymmetricPadding(horizontal: Float = 0f, vertical: Float = 0f): Modifier =
    scaledPadding(horizontal = horizontal.dp, vertical = vertical.dp)

/** A height between [minHeight] and [maxHeight]. */
fun Modifier.responsiveSize(minHeight: Int, maxHeight: Int): Modifier = scaledHeightIn(minHeight, maxHeight)

fun Modifier.responsiveSquare(size: Int): Modifier = scaledSize(size.dp)

fun Modifier.responsiveWidth(width: Int): Modifier = scaledWidth(width.dp)
