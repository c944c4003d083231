package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A width between [minWidth] and [maxWidth] design dp, scaled with the screen. */
fun Modifier.adaptiveSize(minWidth: Dp, maxWidth: Dp): Modifier = scaledWidthIn(minWidth, maxWidth)
