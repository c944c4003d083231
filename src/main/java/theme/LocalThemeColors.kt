package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.icons.ThemeColors

/** The app's theme colours under the name the project page reads. */
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> get() = app.icons.LocalThemeColors
