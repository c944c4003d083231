package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.scaleFactor

/**
 * The app's text: [fontSize] is in design sp and grows with [scaleFactor] like every other size.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: Int = 0,
    fontStyle: FontStyle = FontStyle.Normal,
    style: TextStyle = TextStyle.Default,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = (fontSize * scaleFactor()).sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        letterSpacing = if (letterSpacing == 0) TextUnit.Unspecified else letterSpacing.sp,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

/** [AppText] for styled text; [textStyle] is its weight. */
@Composable
fun AppText(
    annotatedText: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: Int = 14,
    textStyle: FontWeight = FontWeight.Normal,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Text(
        text = annotatedText,
        modifier = modifier,
        color = color,
        fontSize = (fontSize * scaleFactor()).sp,
        fontWeight = textStyle,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/** [AppText] with the modifier first; a null [text] shows nothing. */
@Composable
fun AppText(
    modifier: Modifier,
    text: String?,
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
) = AppText(text ?: "", modifier, fontSize, fontWeight, color, textAlign, maxLines)

/** [AppText] in [textSize] design sp whose lines are [fontSize] high. */
@Composable
fun AppText(
    text: String,
    textSize: Int,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) = AppText(text, modifier, textSize, fontWeight, color, maxLines = maxLines, lineHeight = fontSize * scaleFactor())

/**
 * [AppText] for text drawn over a to-do's image: with [lightCheck] (a light theme) the text gets a
 * soft dark shadow so that it stays readable on a bright picture.
 */
@Composable
fun AppText(
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    maxLines: Int,
    letterSpacing: Int = 0,
    lightCheck: Boolean,
    modifier: Modifier = Modifier,
) = AppText(
    text = text, modifier = modifier, fontSize = fontSize, fontWeight = fontWeight, color = color,
    maxLines = maxLines, letterSpacing = letterSpacing,
    style = if (lightCheck) TextStyle(shadow = Shadow(Color.Black.copy(alpha = 0.4f), Offset(1f, 1f), 4f)) else TextStyle.Default,
)
