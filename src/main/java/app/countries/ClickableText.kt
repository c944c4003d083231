package app.countries

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** [styledText] in the colour [textColor] and the alignment [alignment], struck through with [lineThrough]. */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    textColor: Color,
    alignment: TextAlign,
    lineThrough: Boolean = false,
) = styledText(
    modifier = modifier, text = text, fontSize = fontSize, fontWeight = fontWeight, color = textColor,
    textAlign = alignment, lineThrough = lineThrough,
)

/** [styledText] that runs [clickable] on a tap, in italics with [isItalic]. */
@Composable
fun clickableText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    textColor: Color,
    alignment: TextAlign,
    isItalic: Boolean,
    lineThrough: Boolean = false,
    clickable: () -> Unit = {},
) = styledText(
    modifier = modifier.clickable(onClick = clickable), text = text, fontSize = fontSize, fontWeight = fontWeight,
    color = textColor, textAlign = alignment, fontStyle = if (isItalic) FontStyle.Italic else FontStyle.Normal,
    lineThrough = lineThrough,
)

/** [LinkText] for a to-do card: a plain string, struck through with [strikeThrough]. */
@Composable
fun LinkText(
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    maxLines: Int,
    strikeThrough: Boolean,
) = styledText(text = text, fontSize = fontSize, fontWeight = fontWeight, color = color, maxLines = maxLines, lineThrough = strikeThrough)

/**
 * [LinkText] whose [lineHeight] is given in design sp added to the text's own height (font size
 * plus 5), as [styledText] with a text size does.
 */
@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    maxLines: Int,
    lineHeight: Int,
    strikeThrough: Boolean = false,
) = styledText(
    modifier = modifier, text = text, fontSize = fontSize, fontWeight = fontWeight, color = color, maxLines = maxLines,
    lineThrough = strikeThrough, lineHeight = lineHeightOf(fontSize, lineHeight),
)

private fun lineHeightOf(fontSize: Int, extra: Int): TextUnit = (fontSize + 5 + extra).sp
