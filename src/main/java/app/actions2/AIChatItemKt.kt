/*
 * Renders one AI chat entry as a centered column with a bold title and, when there is one, the
 * project name beneath it. The title is the chat's own name, or else the first message body parsed
 * from the chat's stored JSON. The title color depends on the theme and on whether the chat
 * belongs to a project.
 */
@file:JvmName("AIChatItemKt")
package app.actions2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.icons.ThemeColors
import app.util.CommonUtils
import app.util.responsiveHorizontalPadding
import app.ui.modifier.responsivePadding
import app.util.responsiveSizeIn
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import app.common.JsonConverters as Json

@Composable
@JvmName("AIChatItem")
fun AIChatItem(aiChat: AIChat, textColor: Color, isDarkTheme: Boolean, colors: ThemeColors) {
    // A stored name is cut to 40 characters. Without a name, the first parsed message body is cut
    // to 30 characters instead. A null chats field, an empty list or a null body all give an empty
    // title.
    val sft = if (aiChat.chatName.isNotEmpty()) {
        CommonUtils.truncateText(40, aiChat.chatName)
    } else {
        aiChat.chats?.let { chatsJson ->
            val chatList = Json.jsonToChatList(chatsJson)
            val chatName = chatList.firstOrNull()?.let { it.body?.let { CommonUtils.truncateText(30, it) } ?: "" } ?: ""
            chatName
        } ?: ""
    }

    // Dark theme always uses the primary text color. In light theme, textColor is used only when
    // projectID is neither empty nor the literal text "null", so a project chat with projectID
    // "p1" is tinted and one with "null" is not.
    val h = if (isDarkTheme) {
        colors.primaryText()
    } else {
        if (aiChat.projectID != "" && aiChat.projectID != "null") {
            textColor
        } else {
            colors.primaryText()
        }
    }

    // The outer column gets its size limits from responsiveSizeIn with 50.dp and 200.dp and wraps
    // its width. Start, end and bottom padding keep neighbouring items apart.
    Column(
        modifier = responsivePadding(
            responsiveSizeIn(Modifier, 50.dp, 200.dp).wrapContentWidth(),
            start = 5.dp,
            end = 5.dp,
            bottom = 15.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            styledText(
                modifier = responsiveHorizontalPadding(Modifier.fillMaxWidth(), 10.dp),
                text = sft,
                textSize = 17,
                fontWeight = FontWeight.Bold,
                textColor = h,
                textAlign = TextAlign.Start
            )

            // The project row is left out entirely for an empty projectName, so chats without a
            // project show only the title.
            if (aiChat.projectName.isNotEmpty()) {
                styledText(
                    modifier = responsiveHorizontalPadding(Modifier.fillMaxWidth(), 10.dp),
                    text = aiChat.projectName,
                    textSize = 16,
                    fontWeight = FontWeight.Medium,
                    textColor = colors.primaryText(),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
