/*
 * Commits the text field into the chat, then notifies the view model through intents.
 */
package ai.chat.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat

class ChatTextCommit(
    private val chat: Chat?,
    private val state: MutableState<TextFieldValue>,
    private val aiState: State<AIChatState>,
    private val viewModel: AIChatsViewModel
) {
    fun execute() {
        // The fields are set before AddChat so that the event carries the edited text.
        // UpdateSignal and RegenerateRequestSignal still go out when chat is null.
        chat?.body = state.value.annotatedString.text
        chat?.aiModel = aiState.value.selectAIModelChatMessage
        chat?.let {
            viewModel.onEvent(AiChatIntent.AddChat(it))
        }
        viewModel.onEvent(AiChatIntent.UpdateSignal(true))
        viewModel.onEvent(AiChatIntent.RegenerateRequestSignal(false, 0))
    }
}
