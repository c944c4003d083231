@file:JvmName("AiChatItemKt")
package app.ui.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.adaptivePadding
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

/**
 * Draws an AI chat card the way [renderNote] draws a note: the chat's name, the model it talks to
 * and a one-line project label in the card's color.
 */
@Composable
@JvmName("showAiChatItem")
fun showAiChatItem(chat: AIChat, color: Color, selected: Boolean, colors: ThemeColors) {
    // Keyed only on colorRandom, like the note card, so selecting alone keeps the color picked
    // earlier; a null colorRandom falls back to defaultColor.
    val labelColor = remember(chat.colorRandom) {
        mutableStateOf(
            if (selected) colors.selectedColor()
            else chat.colorRandom?.let { app.serial.DividerComposable.toColor(it) } ?: colors.defaultColor()
        )
    }
    Column(
        modifier = Modifier.wrapContentSize().defaultMinSize(minHeight = 70.dp)
            .adaptivePadding(start = 8.dp, end = 5.dp, bottom = 10.dp)
    ) {
        AppText(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)
                .adaptivePadding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
            text = chat.chatName,
            fontSize = 16,
            fontWeight = FontWeight.Bold,
            color = if (selected) colors.textColor() else if (chat.projectID != "" && chat.projectID != "null") color else colors.textColor(),
            textAlign = TextAlign.Start,
            maxLines = 2
        )
        if (chat.model.isNotEmpty()) {
            AppText(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)
                    .adaptivePadding(start = 10.dp, end = 10.dp, bottom = 5.dp),
                text = chat.model,
                fontSize = 13,
                fontWeight = FontWeight.Normal,
                color = colors.textColor(),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .adaptivePadding(start = 8.dp, top = 8.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Names of 14 or more characters become 13 plus "..", as on the note card.
            val projectLabel = if (chat.projectID == "") "" else if (chat.projectName.length < 14) chat.projectName
                else chat.projectName.subSequence(0, 13).toString() + ".."
            AppText(
                modifier = Modifier.weight(1f).wrapContentHeight().fillMaxWidth()
                    .adaptivePadding(bottom = 1.dp),
                text = projectLabel,
                fontSize = 14,
                fontWeight = FontWeight.Bold,
                color = labelColor.value,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
    }
}
