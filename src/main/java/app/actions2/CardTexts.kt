package app.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.countries.styledText as appText

/** A card's text in [textSize] design sp, the weight [fontWeight] and the colour [textColor]. */
@Composable
internal fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    textSize: Int,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color,
    textAlign: TextAlign = TextAlign.Start,
) = appText(modifier = modifier, text = text, fontSize = textSize, fontWeight = fontWeight, color = textColor, textAlign = textAlign)
