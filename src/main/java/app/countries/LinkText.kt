/*
 * Renders styled text whose font size and line height follow the app's text scale, and turns
 * web-address words into tappable underlined links. styledText maps its parameters onto a Compose
 * Text. The first LinkText overload forwards every argument to it, and the second makes the whole
 * text one click target. linkify builds an AnnotatedString that tags each URL-looking word with a
 * "URL" annotation. A tap is mapped through the latest text layout to a character offset, and an
 * annotation found there is passed to goUrl. A long press sets the remembered selectionMode, after
 * which the text is drawn without the tap handler; nothing here resets it.
 */
package app.countries

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.compose.animation.scaledSp
import app.compose.animation.textScale
import app.icons.LocalThemeColors
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.selection.SelectionContainer

@Composable
@JvmName("styledText")
fun styledText(
    modifier: Modifier = Modifier,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    fontSize: Int = 15,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    fontStyle: FontStyle = FontStyle.Normal,
    style: TextStyle = TextStyle(),
    maxLines: Int = Int.MAX_VALUE,
    lineThrough: Boolean = false,
    lineHeight: TextUnit = 20.sp,
    brush: Brush? = null,
) {
    val scale = textScale()
    // The line height is multiplied by the same scale used for the font, so spacing grows with the
    // text. For example, 20.sp at a scale of 1.5 gives 30.sp.
    val scaledLineHeight = lineHeight * scale
    // annotatedText takes precedence over text, and when both are null an empty string is shown
    // rather than failing.
    val displayedText = annotatedText ?: if (text != null) AnnotatedString(text) else AnnotatedString("")
    val scaledFontSize = scaledSp(fontSize)
    Text(
        text = displayedText,
        modifier = modifier,
        // A brush paints the text itself, so the plain color is left unspecified then
        color = if (brush == null) color else Color.Unspecified,
        fontSize = scaledFontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style.copy(
            brush = brush,
            textDecoration = if (lineThrough) TextDecoration.LineThrough else TextDecoration.None,
            lineHeight = scaledLineHeight,
        ),
    )
}

/**
 * The arguments are passed by position, so they must stay in the same order as styledText's
 * parameters. A reordered parameter of the same type would silently swap values.
 */
@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    fontSize: Int = 15,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    fontStyle: FontStyle = FontStyle.Normal,
    style: TextStyle = TextStyle(),
    maxLines: Int = Int.MAX_VALUE,
    lineThrough: Boolean = false,
    lineHeight: TextUnit = 20.sp,
    brush: Brush? = null,
) = styledText(modifier, text, annotatedText, fontSize, fontWeight, color, textAlign, fontStyle, style, maxLines, lineThrough, lineHeight, brush)

/** Shows an annotated message; a tap on it runs [onClick]. */
@Composable
fun LinkText(text: AnnotatedString, onClick: () -> Unit) {
    // The click covers the whole text, so there is no per-link hit testing here, unlike linkify.
    Text(text = text, modifier = Modifier.clickable(onClick = onClick))
}

@Composable
@JvmName("linkify")
fun linkify(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color,
    linkColor: Color,
    textAlign: TextAlign,
    fontStyle: FontStyle = FontStyle.Normal,
    style: TextStyle = TextStyle(),
    backgroundColor: Color = Color.Unspecified,
    lineHeight: TextUnit = 20.sp,
    label: String? = null,
    goUrl: (String) -> Unit,
) {
    val scale = textScale()
    val scaledLineHeight = lineHeight * scale
    val themeColors = LocalThemeColors.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val showLinkOptions = remember { mutableStateOf(false) }
    val selectedUrl = remember { mutableStateOf<String?>(null) }
    // This flag decides which of the two rendering branches below is used. It starts false, and
    // only the long-press handler sets it.
    val selectionMode = remember { mutableStateOf(false) }

    // The annotated text is rebuilt from scratch on every recomposition.
    val builder = AnnotatedString.Builder()
    val words = text.split(Regex("\\s+"))
    var currentIndex = 0
    var searchIndex = 0
    for (word in words) {
        // The search starts at the end of the previous word. This means a repeated word maps to
        // its next occurrence rather than the first one, and the word is always found because it
        // came from splitting this text.
        val wordIndex = text.indexOf(word, searchIndex)
        searchIndex = wordIndex + word.length
        // Only words that look like web addresses become links; the text before them is copied as is
        if (Patterns.WEB_URL.matcher(word).matches()) {
            // indexOf searches from the end of the previous word, so a repeated word maps to its next occurrence,
            // and the original whitespace before it is kept. For example, in "see  example.com
            // now" the text "see  " (5 chars) is copied, the link spans 5 to 16, and currentIndex
            // becomes 16.
            builder.append(text.substring(currentIndex, wordIndex))
            // The builder length equals the word's index in the text, because everything before it
            // was copied unchanged. As a result, link ranges line up with the source text.
            val start = builder.length
            val end = word.length + start
            builder.append(word)
            builder.addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), start, end)
            // The annotation stores the matched word itself, and the tap handler hands this value
            // to goUrl.
            builder.addStringAnnotation("URL", word, start, end)
            currentIndex = wordIndex + word.length
        }
    }
    // This copies the tail after the last link, or the whole text when no word matched.
    builder.append(text.substring(currentIndex))
    val linkedText = builder.toAnnotatedString()

    if (selectionMode.value) {
        SelectionContainer(Modifier.background(backgroundColor, RectangleShape)) {
            Text(
                text = linkedText,
                modifier = modifier,
                color = color,
                fontSize = scaledSp(fontSize),
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                textAlign = textAlign,
                style = style.copy(lineHeight = scaledLineHeight),
            )
        }
    } else {
        SelectionContainer(Modifier.background(backgroundColor, RectangleShape)) {
            // The layout stays null until the first onTextLayout callback, and taps arriving
            // before then are ignored.
            var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
            Text(
                text = linkedText,
                modifier = modifier.pointerInput(linkedText) {
                    detectTapGestures(
                        onLongPress = { selectionMode.value = true },
                        onTap = { position ->
                            val offset = layoutResult?.getOffsetForPosition(position) ?: return@detectTapGestures
                            linkedText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                                selectedUrl.value = annotation.item
                                // goUrl runs in a coroutine from the composition's scope, so it is
                                // cancelled if this text leaves the composition.
                                scope.launch { goUrl(annotation.item) }
                            }
                        },
                    )
                },
                color = color,
                fontSize = scaledSp(fontSize),
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                textAlign = textAlign,
                style = style.copy(lineHeight = scaledLineHeight),
                onTextLayout = { layoutResult = it },
            )
        }
    }
}
