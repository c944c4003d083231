package C9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** The app's text ([app.countries.styledText]) in the weight [typographyRole], laid out by [padding]. */
@Composable
fun styledText(
    text: String,
    padding: Modifier = Modifier,
    fontSize: Int,
    typographyRole: FontWeight,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    fontStyle: FontStyle = FontStyle.Normal,
) = app.countries.styledText(
    modifier = padding, text = text, fontSize = fontSize, fontWeight = typographyRole, color = color,
    textAlign = textAlign, fontStyle = fontStyle,
)
