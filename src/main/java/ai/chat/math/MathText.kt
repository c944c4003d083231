package ai.chat.math

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.LocalThemeColors

/*
 * The math pieces of a reply, drawn as their plain formula text (the parsers have already taken
 * off the $ or $$ marks).
 */

/** A display formula: its own line, centred, scrolling sideways when wider than the chat. */
@Composable
fun MathFormulaText(formula: String, modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxWidth().padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
        Text(
            formula.trim(),
            Modifier.horizontalScroll(rememberScrollState()),
            color = LocalThemeColors.current.text,
            fontFamily = FontFamily.Serif,
            fontStyle = FontStyle.Italic,
            fontSize = 17.sp,
        )
    }
}

/** An inline formula inside a line of text. */
@Composable
fun MathInlineText(formula: String, modifier: Modifier?) {
    Text(
        formula.trim(),
        (modifier ?: Modifier).padding(horizontal = 2.dp),
        color = LocalThemeColors.current.text,
        fontFamily = FontFamily.Serif,
        fontStyle = FontStyle.Italic,
        fontSize = 17.sp,
    )
}
