package app.countries

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.scaleFactor

/**
 * A link in a chat reply. Without [url] the web addresses inside [text] become links ([linkify]);
 * with [url] the whole [text] is the link's label and a tap hands [url] to [onClick].
 */
@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    linkColor: Color,
    maxLines: Int,
    lineHeight: TextUnit,
    url: String? = null,
    onClick: (String) -> Unit,
) {
    if (url == null) {
        linkify(
            modifier = modifier, text = text, fontSize = fontSize, fontWeight = fontWeight, color = color,
            linkColor = linkColor, textAlign = TextAlign.Start, lineHeight = lineHeight, goUrl = onClick,
        )
    } else {
        Text(
            text, modifier.clickable { onClick(url) }, color = linkColor, fontSize = (fontSize * scaleFactor()).sp,
            fontWeight = fontWeight, textDecoration = TextDecoration.Underline, lineHeight = lineHeight,
            maxLines = maxLines, overflow = TextOverflow.Ellipsis,
        )
    }
}
