package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** The app's styled text with its string given as [content] and its colour as [textColor]. */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    content: String,
    fontSize: Int,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color,
    textAlign: TextAlign = TextAlign.Start,
) = app.countries.styledText(
    modifier = modifier, text = content, fontSize = fontSize, fontWeight = fontWeight, color = textColor, textAlign = textAlign
)
