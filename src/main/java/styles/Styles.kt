package styles

import androidx.compose.ui.Modifier

/** The wallet's box and column take their modifiers as given: the style adds nothing to them. */
fun Modifier.boxStyle(): Modifier = this

fun Modifier.columnStyle(): Modifier = this
