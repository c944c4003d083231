package app.icons

import androidx.compose.ui.graphics.Color

// Colours that do not follow the light or dark theme: the light set's accent and main colour, and
// the colour of a project, plan or tag that has none of its own.
object DefaultColors {
    val accent: Color = ThemeColors.Light.accent
    val primary: Color = ThemeColors.Light.primary
    val tagColor: Color = ThemeColors.Light.planDefault
    val fallbackColor: Color = ThemeColors.Light.planDefault

    // The same project colour as an ARGB value.
    const val defaultColor: Long = 0xFF5C6BC0
}
