package app.countries

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.compose.animation.textScale

/**
 * [text] in [size] design sp, scaled with the screen but never below [min] sp, in the weight
 * [fonts]; at most [max] lines, cut with an ellipsis.
 */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    size: Int,
    fonts: FontWeight,
    color: Color,
    min: Int,
    max: Int = Int.MAX_VALUE,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = maxOf(size * textScale(), min.toFloat()).sp,
    fontWeight = fonts,
    maxLines = max,
    overflow = TextOverflow.Ellipsis,
)

/** [text] in [size] design sp and the weight [weight]; at most [line] lines. */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    text: String,
    size: Int,
    weight: FontWeight,
    color: Color,
    line: Int,
) = styledText(modifier = modifier, text = text, fontSize = size, fontWeight = weight, color = color, maxLines = line)
