package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.icons.LocalThemeColors
import app.icons.ThemeColors

/** The app's theme colours, under the name the settings rows read. */
val LocalTheme: ProvidableCompositionLocal<ThemeColors> get() = LocalThemeColors

/** The app's theme colours, under the name the notes header reads. */
val LocalColors: ProvidableCompositionLocal<ThemeColors> get() = LocalThemeColors
