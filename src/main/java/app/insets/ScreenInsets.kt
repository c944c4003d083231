package app.insets

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's content clear of the status bar, the navigation bar and the display cutout. */
fun Modifier.screenInsetsPadding(): Modifier = safeDrawingPadding()
