package ai.chat.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

private val inlineMarks = Regex("""\*\*(.+?)\*\*|__(.+?)__|\*(.+?)\*|`(.+?)`""")

/**
 * A line of a reply with its inline markdown applied: **bold** or __bold__, *italic*, `code`. The
 * marks are dropped; anything else stays as written.
 */
fun parseInlineMarkdown(text: String): AnnotatedString = buildAnnotatedString {
    var last = 0
    for (match in inlineMarks.findAll(text)) {
        append(text.substring(last, match.range.first))
        val (bold, boldUnderscore, italic, code) = match.destructured
        when {
            bold.isNotEmpty() -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
            boldUnderscore.isNotEmpty() -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(boldUnderscore) }
            italic.isNotEmpty() -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(italic) }
            else -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(code) }
        }
        last = match.range.last + 1
    }
    append(text.substring(last))
}
