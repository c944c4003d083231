/*
 * Runs a pending send once, asking the view model for the keyboard and a regenerated chat.
 */
package ai.chat.actions

import androidx.compose.runtime.MutableState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat

class ChatTextSendEffect(
    private val chat: Chat?,
    private val sendState: MutableState<Boolean>,
    private val viewModel: AIChatsViewModel
) {
    fun execute() {
        if (sendState.value) {
            chat?.let {
                viewModel.onEvent(AiChatIntent.RequestKeyboardAIChatMessageBar(true))
                viewModel.onEvent(AiChatIntent.RegenerateAICreateChat(it))
            }
            // Cleared even with a null chat, so the request is dropped rather than retried.
            sendState.value = false
        }
    }
}
