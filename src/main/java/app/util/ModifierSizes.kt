package app.util

import androidx.compose.foundation.layout.height as heightOf
import androidx.compose.foundation.layout.width as widthOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding

/** Modifier.height in the plain-function form the blocker lists call. */
fun height(modifier: Modifier, height: Dp): Modifier = modifier.heightOf(height)

/** Modifier.width in the plain-function form the blocker lists call. */
fun width(modifier: Modifier, width: Dp): Modifier = modifier.widthOf(width)

/** Scaled horizontal padding in the plain-function form the blocker lists call. */
fun responsiveHorizontalPadding(modifier: Modifier, horizontal: Dp): Modifier =
    modifier.responsiveSymmetricPadding(horizontal = horizontal)

/** Scaled padding on each side in the plain-function form the blocker lists call. */
fun responsivePadding(modifier: Modifier, start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    modifier.responsivePadding(start = start, top = top, end = end, bottom = bottom)

/** Scaled size in the plain-function form the blocker lists call. */
fun responsiveSize(modifier: Modifier, size: Dp): Modifier = modifier.responsiveSize(size)
