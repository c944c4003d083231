package modifiers

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's content below the status bar. */
fun Modifier.statusBarPadding(): Modifier = statusBarsPadding()

/** Keeps a screen's content above the navigation bar. */
fun Modifier.navigationBarPadding(): Modifier = navigationBarsPadding()
