package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.icons.LocalThemeColors
import app.icons.ThemeColors

/** The theme's colours, as the AI note window reads them. */
val LocalColorManager: ProvidableCompositionLocal<ThemeColors> = LocalThemeColors

/** Label colour of a toggle. */
fun ThemeColors.toggleText(): Color = text

/** The accent of a note that belongs to no project. */
fun ThemeColors.defaultAccent(): Color = accent

/** Background of a dialog in the dark theme. */
fun ThemeColors.darkDialogBackground(): Color = ThemeColors.Dark.surface
