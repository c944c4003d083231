package app.countries

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** styledText for a plain string. */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int = 15,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = 20.sp,
) = styledText(modifier, text = text, fontSize = fontSize, fontWeight = fontWeight, color = color, textAlign = textAlign, maxLines = maxLines, lineHeight = lineHeight)

/** styledText for an annotated string. */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    fontSize: Int = 15,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = 20.sp,
) = styledText(modifier, annotatedText = text, fontSize = fontSize, fontWeight = fontWeight, color = color, textAlign = textAlign, maxLines = maxLines, lineHeight = lineHeight)
