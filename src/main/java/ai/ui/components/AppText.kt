package ai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The app's text ([app.ui.components.AppText]); [fontSize] in design sp. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = app.ui.components.AppText(
    text = text, modifier = modifier, fontSize = fontSize, fontWeight = fontWeight, color = color,
    maxLines = maxLines, lineHeight = lineHeight,
)

/** [AppText] for styled text. */
@Composable
fun AppText(
    annotatedText: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = app.ui.components.AppText(
    annotatedText, modifier, fontSize, fontWeight, color, TextAlign.Unspecified, lineHeight = lineHeight, overflow = TextOverflow.Clip,
)
