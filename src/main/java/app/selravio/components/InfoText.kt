package app.selravio.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.ui.components.AppText

/** A line of information text in the theme's text colour, for callers that pass their composer. */
fun InfoText(text: String, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (@Composable { AppText(text, Modifier.padding(10.dp), color = LocalThemeColors.current.titleColor) } as (Composer, Int) -> Unit)(composer, 0)
}
