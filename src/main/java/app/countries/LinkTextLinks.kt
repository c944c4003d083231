package app.countries

import android.util.Patterns
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import app.compose.animation.scaledSp

/** [LinkText] whose web addresses show in [linkColor]; a tap on one hands it to [onLinkClick]. */
@Composable
fun LinkText(text: String, fontSize: Int, linkColor: Color, textColor: Color, maxLines: Int, onLinkClick: (String) -> Any?) {
    val annotated = buildAnnotatedString {
        var last = 0
        for (match in Patterns.WEB_URL.toRegex().findAll(text)) {
            append(text.substring(last, match.range.first))
            val link = LinkAnnotation.Clickable(match.value, TextLinkStyles(SpanStyle(color = linkColor))) { onLinkClick(match.value) }
            withLink(link) { append(match.value) }
            last = match.range.last + 1
        }
        append(text.substring(last))
    }
    Text(annotated, color = textColor, fontSize = scaledSp(fontSize), maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
