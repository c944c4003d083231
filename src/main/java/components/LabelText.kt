package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.AppText

/** A label drawn over a card, in the app's text. */
@Composable
fun LabelText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    textAlign: TextAlign,
) = AppText(text, modifier, fontSize, fontWeight, color, textAlign)
