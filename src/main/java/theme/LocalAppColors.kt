package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.icons.ThemeColors

/** The app's theme colours, under the name the AI-chat list and the file cards read. */
val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = app.icons.LocalThemeColors
