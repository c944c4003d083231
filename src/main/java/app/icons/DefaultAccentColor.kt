package app.icons

import androidx.compose.ui.graphics.Color

/** The accent a project without a colour of its own is drawn in. */
val DefaultAccentColor: Color get() = DefaultColors.accent
