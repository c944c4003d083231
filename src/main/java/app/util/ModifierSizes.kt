package app.util

import androidx.compose.foundation.layout.height as heightOf
import androidx.compose.foundation.layout.width as widthOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Modifier.height in the plain-function form the blocker lists call. */
fun height(modifier: Modifier, height: Dp): Modifier = modifier.heightOf(height)

/** Modifier.width in the plain-function form the blocker lists call. */
fun width(modifier: Modifier, width: Dp): Modifier = modifier.widthOf(width)
