package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** The app's styled text in [fontSize] design sp, the weight [fontWeight] and the colour [textColor]. */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    textColor: Color,
    textAlign: TextAlign = TextAlign.Start,
) = app.countries.styledText(modifier = modifier, text = text, fontSize = fontSize, fontWeight = fontWeight, color = textColor, textAlign = textAlign)
