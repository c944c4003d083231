package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.icons.ThemeColors

/** The app's theme colours, under the name the project's AI-chat list reads. */
val LocalAppColors: ProvidableCompositionLocal<ThemeColors> get() = app.icons.LocalThemeColors
