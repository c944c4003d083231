package app.blocker.tabs

import androidx.compose.ui.graphics.Color

/** The packed value of a remembered [Color], for Java callers that hand it on as a long. */
fun packedColor(color: Any?): Long = (color as Color).value.toLong()
