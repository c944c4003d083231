package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** Draws the element on the given layer, above siblings of a lower one. */
fun Modifier.layer(zIndex: Float): Modifier = zIndex(zIndex)
