package app.actions4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ai.chat.parseBoldMarkdown
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding

/**
 * The summary as light markdown, one text per line: "#" headings in bold and larger, "-" or "*"
 * items as bullets, and **bold** spans in bold. A tap on it does nothing, so it does not reach the
 * page behind.
 */
@Composable
fun SummaryMarkdownText(text: String, colors: ThemeColors, interactionSource: MutableInteractionSource) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = {})
            .scaledPadding(top = 20.dp)
    ) {
        for (rawLine in text.replace("\\\"", "\"").replace("\\n", "\n").lines()) {
            val line = rawLine.trimEnd()
            val level = line.takeWhile { it == '#' }.length
            when {
                level in 1..6 && line.getOrNull(level) == ' ' -> AppText(
                    text = line.substring(level + 1).replace("**", ""),
                    modifier = Modifier.scaledPadding(top = 10.dp, bottom = 4.dp),
                    fontSize = 24 - 2 * level.coerceAtMost(3),
                    fontWeight = FontWeight.Bold,
                    color = colors.textColor,
                    lineHeight = 30.sp
                )
                line.trimStart().startsWith("- ") || line.trimStart().startsWith("* ") -> AppText(
                    annotatedText = parseBoldMarkdown("• " + line.trimStart().substring(2)),
                    modifier = Modifier.scaledPadding(start = 10.dp, top = 2.dp, bottom = 2.dp),
                    fontSize = 18,
                    color = colors.textColor
                )
                else -> AppText(
                    annotatedText = parseBoldMarkdown(line),
                    modifier = Modifier.scaledPadding(top = 2.dp, bottom = 2.dp),
                    fontSize = 18,
                    color = colors.textColor
                )
            }
        }
    }
}
