package chatmodels

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import aichatdialogs.SheetColumn
import aichatdialogs.SheetRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The models a chat can use: the name the requests send, and the name the chat shows. */
private val chatModels = listOf(
    "gpt-4.1-mini" to "GPT 4.1 mini",
    "gpt-4.1" to "GPT 4.1",
    "claude-sonnet-4-20250514" to "Claude Sonnet 4",
    "deepseek-chat" to "DeepSeek",
    "DALL-E 3" to "DALL-E 3",
)

/** Picks the model of the chat; the current one is marked. */
@Composable
fun ModelPickerSheet(state: State<AIChatState>, viewModel: AIChatsViewModel, dark: Boolean) {
    SheetColumn {
        for ((model, name) in chatModels) {
            val mark = if (state.value.selectAIModel == model) "✓ " else ""
            SheetRow(mark + name) { viewModel.onEvent(AiChatIntent.ChangeChatAIModel(model, name)) }
        }
    }
}
