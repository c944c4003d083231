package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.AppText

/** The app's scaled text under the name the project page uses. */
@Composable
fun CustomText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
) = AppText(text = text, modifier = modifier, fontSize = fontSize, fontWeight = fontWeight, color = color, textAlign = textAlign)
