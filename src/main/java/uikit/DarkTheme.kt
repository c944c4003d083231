package uikit

import androidx.compose.runtime.Composable
import app.icons.ThemeLocals

/** Whether the app's theme (not the system's) is the dark one. */
@Composable
fun isDarkTheme(): Boolean = ThemeLocals.colors.current.isDark
