package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.countries.styledText
import app.icons.ThemeColors

/** The settings' 17-size, start-aligned text in the theme's text colour, as the Java lambdas call it. */
object SettingsText {
    @JvmStatic
    fun text(text: String, colors: ThemeColors, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            styledText(text = text, fontSize = 17, fontWeight = FontWeight.Normal, color = colors.textColor, textAlign = TextAlign.Start)
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
