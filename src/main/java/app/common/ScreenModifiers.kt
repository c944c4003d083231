package app.common

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object ScreenModifiers {
    /** A screen's top block starts below the status bar. */
    fun withScreenDefaults(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
