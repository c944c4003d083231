package app.ui.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.scaleFactor

/**
 * Sizes and paddings given in design dp, multiplied by [scaleFactor] so that layouts keep their
 * proportions on every screen. Each takes Dp or a plain number of dp.
 */
private fun Number.asDp(): Dp = toFloat().dp

@Composable
fun isLargeScreen(): Boolean = app.ui.isTablet()

fun Modifier.scaledPadding(all: Dp): Modifier = composed { padding(all * scaleFactor()) }
fun Modifier.scaledPadding(all: Number): Modifier = scaledPadding(all.asDp())
fun Modifier.scaledPadding(horizontal: Dp, vertical: Dp): Modifier =
    composed { padding(horizontal * scaleFactor(), vertical * scaleFactor()) }
fun Modifier.scaledPadding(horizontal: Number, vertical: Number): Modifier = scaledPadding(horizontal.asDp(), vertical.asDp())
fun Modifier.scaledPadding(
    start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp, horizontal: Dp = 0.dp, vertical: Dp = 0.dp,
): Modifier = composed {
    val scale = scaleFactor()
    padding((start + horizontal) * scale, (top + vertical) * scale, (end + horizontal) * scale, (bottom + vertical) * scale)
}
fun Modifier.scaledPadding(
    start: Number = 0, top: Number = 0, end: Number = 0, bottom: Number = 0, horizontal: Number = 0, vertical: Number = 0,
): Modifier = scaledPadding(start.asDp(), top.asDp(), end.asDp(), bottom.asDp(), horizontal.asDp(), vertical.asDp())

fun Modifier.scaledPaddingAll(all: Number): Modifier = scaledPadding(all.asDp())
fun Modifier.scaledPaddingAll(all: Dp): Modifier = scaledPadding(all)
fun Modifier.scaledPaddingSides(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)
fun Modifier.scaledPaddingSides(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    scaledPadding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
fun Modifier.symmetricPadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)
fun Modifier.responsiveSymmetricPadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)
fun Modifier.responsiveSymmetricPadding(horizontal: Number, vertical: Number = 0): Modifier =
    scaledPadding(horizontal = horizontal.asDp(), vertical = vertical.asDp())
fun Modifier.scaledSymmetricPadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)
fun Modifier.scaledSymmetricPadding(horizontal: Number, vertical: Number = 0): Modifier =
    scaledPadding(horizontal = horizontal.asDp(), vertical = vertical.asDp())
fun Modifier.adaptiveSymmetricPadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)

fun Modifier.responsivePadding(all: Dp): Modifier = scaledPadding(all)
fun Modifier.responsivePadding(horizontal: Dp = 0.dp, vertical: Dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)
fun Modifier.responsivePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)
fun Modifier.responsivePadding(start: Number = 0, top: Number = 0, end: Number = 0, bottom: Number = 0): Modifier =
    scaledPadding(start.asDp(), top.asDp(), end.asDp(), bottom.asDp())
fun Modifier.paddingDp(start: Number = 0, top: Number = 0, end: Number = 0, bottom: Number = 0): Modifier =
    scaledPadding(start.asDp(), top.asDp(), end.asDp(), bottom.asDp())
fun Modifier.paddingDp(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)

/** Padding that adds the tablet values on top of the others when the screen is a tablet. */
fun Modifier.adaptivePadding(all: Dp): Modifier = scaledPadding(all)
fun Modifier.adaptivePadding(all: Number): Modifier = adaptivePadding(all.asDp())
fun Modifier.adaptivePadding(
    start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp, horizontal: Dp = 0.dp, vertical: Dp = 0.dp,
    tabletHorizontal: Dp = 0.dp, tabletVertical: Dp = 0.dp,
): Modifier = composed {
    val tablet = app.ui.isTablet()
    scaledPadding(
        start, top, end, bottom,
        horizontal + if (tablet) tabletHorizontal else 0.dp, vertical + if (tablet) tabletVertical else 0.dp,
    )
}
fun Modifier.adaptivePadding(start: Number, top: Number, end: Number, bottom: Number, horizontal: Number, vertical: Number): Modifier =
    adaptivePadding(start.asDp(), top.asDp(), end.asDp(), bottom.asDp(), horizontal.asDp(), vertical.asDp())

fun Modifier.scaledSize(size: Dp): Modifier = composed { size(size * scaleFactor()) }
fun Modifier.scaledSize(size: Number): Modifier = scaledSize(size.asDp())
/** A scaled size with only [height] (and optionally [width]) set; an unset side stays free. */
fun Modifier.scaledSize(width: Dp = Dp.Unspecified, height: Dp): Modifier = composed { size(width * scaleFactor(), height * scaleFactor()) }
fun Modifier.scaledHeight(height: Dp): Modifier = composed { height(height * scaleFactor()) }
fun Modifier.scaledHeight(height: Number): Modifier = scaledHeight(height.asDp())
fun Modifier.scaledWidth(width: Dp): Modifier = composed { width(width * scaleFactor()) }
fun Modifier.scaledWidth(width: Number): Modifier = scaledWidth(width.asDp())
fun Modifier.responsiveSize(size: Dp): Modifier = scaledSize(size)
fun Modifier.responsiveSize(size: Number): Modifier = scaledSize(size.asDp())
fun Modifier.responsiveHeight(height: Dp): Modifier = scaledHeight(height)
fun Modifier.responsiveHeight(height: Number): Modifier = scaledHeight(height.asDp())
fun Modifier.responsiveWidth(width: Dp): Modifier = scaledWidth(width)
fun Modifier.responsiveWidth(width: Number): Modifier = scaledWidth(width.asDp())
fun Modifier.adaptiveHeight(height: Dp): Modifier = scaledHeight(height)
fun Modifier.adaptiveHeight(height: Number): Modifier = scaledHeight(height.asDp())
fun Modifier.adaptiveWidth(width: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified): Modifier =
    if (maxWidth != Dp.Unspecified) composed { width(minOf(maxWidth * scaleFactor(), maxWidth)) } else scaledWidth(width)
fun Modifier.sizeDp(size: Number): Modifier = scaledSize(size.asDp())
fun Modifier.sizeDp(size: Dp): Modifier = scaledSize(size)

/** Keeps content clear of the system bars and the display cutout. */
fun Modifier.applyInsets(): Modifier = composed { windowInsetsPadding(WindowInsets.safeDrawing) }
fun Modifier.responsiveInsets(): Modifier = composed { windowInsetsPadding(WindowInsets.safeDrawing) }
fun Modifier.topInsetPadding(): Modifier = composed { windowInsetsPadding(WindowInsets.statusBars) }
fun Modifier.bottomInsetPadding(): Modifier = composed { windowInsetsPadding(WindowInsets.navigationBars) }

/** Fades an item in the first time it is composed. */
fun Modifier.animatedItem(durationMillis: Int = 300): Modifier = composed {
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(Unit) { alpha.animateTo(1f, androidx.compose.animation.core.tween(durationMillis)) }
    alpha(alpha.value)
}

fun Modifier.scaledSidePadding(
    start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp, horizontal: Dp = 0.dp, vertical: Dp = 0.dp,
): Modifier = scaledPadding(start, top, end, bottom, horizontal, vertical)
fun Modifier.scaledEdgePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)
fun Modifier.scaledEdgePadding(start: Number = 0, top: Number = 0, end: Number = 0, bottom: Number = 0): Modifier =
    scaledPadding(start.asDp(), top.asDp(), end.asDp(), bottom.asDp())
fun Modifier.appPadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)
fun Modifier.adaptiveEdgePadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    scaledPadding(start = start, top = top, end = end, bottom = bottom)
fun Modifier.adaptiveEdgePadding(start: Number = 0, top: Number = 0, end: Number = 0, bottom: Number = 0): Modifier =
    scaledPadding(start.asDp(), top.asDp(), end.asDp(), bottom.asDp())
fun Modifier.scaledPaddingSymmetric(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)
fun Modifier.scaledPaddingSymmetric(horizontal: Number, vertical: Number = 0): Modifier =
    scaledPadding(horizontal = horizontal.asDp(), vertical = vertical.asDp())
fun Modifier.adaptiveSize(size: Dp): Modifier = scaledSize(size)

/** A border whose width scales with the screen like the other sizes. */
fun Modifier.scaledBorder(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier =
    composed { border(width * scaleFactor(), color, shape) }
fun Modifier.scaledBorder(width: Dp, brush: Brush, shape: Shape = RectangleShape): Modifier =
    composed { border(width * scaleFactor(), brush, shape) }
fun Modifier.adaptiveBorder(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = scaledBorder(width, color, shape)
fun Modifier.adaptiveBorder(border: BorderStroke, shape: Shape = RectangleShape): Modifier = scaledBorder(border.width, border.brush, shape)
fun Modifier.appPaddingSymmetric(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    scaledPadding(horizontal = horizontal, vertical = vertical)
fun Modifier.brushBorder(width: Dp, brush: Brush, shape: Shape = RectangleShape): Modifier = scaledBorder(width, brush, shape)

/** Keeps the width between [minWidth] and [maxWidth] dp, so wide screens don't stretch the content. */
fun Modifier.limitWidth(minWidth: Dp = 0.dp, maxWidth: Number): Modifier = widthIn(minWidth, maxWidth.asDp())
fun Modifier.limitWidth(minWidth: Number, maxWidth: Number): Modifier = widthIn(minWidth.asDp(), maxWidth.asDp())

fun Modifier.scaledWidthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier =
    composed { widthIn(min * scaleFactor(), max * scaleFactor()) }
fun Modifier.scaledWidthIn(min: Number, max: Number): Modifier = scaledWidthIn(min.asDp(), max.asDp())
fun Modifier.scaledHeightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier =
    composed { heightIn(min * scaleFactor(), max * scaleFactor()) }
fun Modifier.scaledHeightIn(min: Number, max: Number = Float.NaN): Modifier = scaledHeightIn(min.asDp(), max.asDp())
fun Modifier.scaledHorizontalPadding(horizontal: Dp): Modifier = scaledPadding(horizontal, 0.dp)
fun Modifier.scaledHorizontalPadding(horizontal: Number): Modifier = scaledPadding(horizontal.asDp(), 0.dp)
fun Modifier.scaledMargin(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = scaledPadding(horizontal, vertical)

/** The padding around a screen's content, 10 dp unless given. */
fun Modifier.screenPadding(all: Number = 10): Modifier = scaledPadding(all.asDp())
fun Modifier.containerStyle(): Modifier = screenPadding()

/** A dropdown entry: the given height in dp and 10 dp on each side. */
fun Modifier.menuItemStyle(height: Number): Modifier = scaledHeight(height.asDp()).scaledPadding(10.dp, 0.dp)

/** The frame of a content row: the full width. */
fun Modifier.contentFrame(): Modifier = fillMaxWidth()
