package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The area a screen's content fills: the full width. */
fun Modifier.contentArea(): Modifier = fillMaxWidth()
