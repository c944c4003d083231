package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.AppText

/** A line of text in [fontSize] design sp (the insert sheet's title). */
@Composable
fun TextComposable(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
) = AppText(text, modifier, fontSize, color = color, textAlign = textAlign)
