package app.countries

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * [styledText] in [textSize] design sp and the weight [textStyle]; lines are [fontSize] high plus
 * [lineHeight] sp.
 */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    textSize: Int,
    color: Color,
    textStyle: FontWeight,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: Int = 0,
    fontSize: TextUnit = (textSize + 5).sp,
) = styledText(
    modifier = modifier, text = text, fontSize = textSize, fontWeight = textStyle, color = color,
    maxLines = maxLines, lineHeight = (fontSize.value + lineHeight).sp,
)

/** [styledText] in the weight [style] and the colour [fontColor]. */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    style: FontWeight,
    fontColor: Color,
    textAlign: TextAlign = TextAlign.Start,
) = styledText(modifier = modifier, text = text, fontSize = fontSize, fontWeight = style, color = fontColor, textAlign = textAlign)
