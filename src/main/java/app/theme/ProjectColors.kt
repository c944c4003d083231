package app.theme

import androidx.compose.ui.graphics.Color

/** The accent of a project that has no colour of its own. */
val DefaultProjectColor = Color(0xFF5C6BC0)
