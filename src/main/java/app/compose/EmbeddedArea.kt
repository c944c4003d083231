package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** The area an embedded view (a WebView) draws in: clipped to its bounds. */
fun Modifier.embeddedArea(): Modifier = clipToBounds()
