package systembars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.WindowAppearanceEffects

/** Sets the window's status and navigation bar icons for a dark ([darkTheme]) or light screen. */
@Composable
fun SystemBarsEffect(darkTheme: Boolean) {
    WindowAppearanceEffects.setStatusBarAppearance(darkTheme, currentComposer, 0)
    WindowAppearanceEffects.setNavigationBarAppearance(darkTheme, currentComposer, 0)
}
