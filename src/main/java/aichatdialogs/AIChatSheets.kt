package aichatdialogs

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import com.veldelix.focs.R

/** The chat's options: start a new chat, or bring back the chat history. */
@Composable
fun AIChatOptionsSheet(state: State<AIChatState>, viewModel: AIChatsViewModel, dark: Boolean) {
    SheetColumn {
        SheetRow(stringResource(R.string.new_chat)) { viewModel.onEvent(AiChatIntent.ResetChat) }
        SheetRow(stringResource(R.string.chat_history)) { viewModel.onEvent(AiChatIntent.HistoryRecallAIChat()) }
    }
}

/** The saved chats; a tap opens that chat. */
@Composable
fun AIChatHistorySheet(state: State<AIChatState>, viewModel: AIChatsViewModel, dark: Boolean) {
    SheetColumn {
        LazyColumn {
            items(state.value.aiChatsListLive) { chat ->
                SheetRow(chat.chatName) { viewModel.onEvent(AiChatIntent.UpdateAIChatSingle(chat)) }
            }
        }
    }
}

@Composable
internal fun SheetColumn(content: @Composable () -> Unit) {
    val colors = ThemeLocals.current
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(colors.sheetBackground).padding(10.dp)
    ) { content() }
}

@Composable
internal fun SheetRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
        color = ThemeLocals.current.textColor
    )
}
