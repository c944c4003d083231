package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.icons.ThemeColors

/** The app's theme colours (app.icons.LocalThemeColors). */
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> get() = app.icons.LocalThemeColors
