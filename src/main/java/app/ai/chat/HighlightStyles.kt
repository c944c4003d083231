package app.ai.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Span styles for LanguageHighlighter. SpanStyle's constructors take value classes, which Java
 * cannot call, so the Java highlighter builds its styles here.
 */
object HighlightStyles {
    /** ARGB of type, class and definition names. */
    const val ACCENT: Long = 0xFF4FC1FFL

    @JvmStatic
    fun style(argb: Long, bold: Boolean): SpanStyle =
        SpanStyle(color = Color(argb), fontWeight = if (bold) FontWeight.Bold else null)
}
