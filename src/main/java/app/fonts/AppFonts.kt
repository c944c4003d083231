package app.fonts

import androidx.compose.ui.text.font.FontFamily

/** The app's text font: the platform's default family, as no font file ships with the app. */
object AppFonts {
    val primary: FontFamily = FontFamily.Default
}
