package app.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.icons.LocalIsDarkTheme
import app.settings.WindowAppearanceEffects

/** Sets the status and navigation bars of the screen's window to the theme's light or dark look. */
@Composable
fun ScreenSetup() {
    val isDark = LocalIsDarkTheme.current
    WindowAppearanceEffects.setStatusBarAppearance(isDark, currentComposer, 0)
    WindowAppearanceEffects.setNavigationBarAppearance(isDark, currentComposer, 0)
}
