package app.theme

/**
 * The theme a screen is drawn in; the note sheet builds its content only in dark theme.
 */
data class ThemeState(val isDarkTheme: Boolean = false)
