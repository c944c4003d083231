/*
 * Saves a chat through userRepository.addChat, ignoring the result and leaving the UI state
 * untouched.
 */
package ai.chat.viewmodel

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

internal class UpdateAIChatSingleDbCoroutine(
    private val chat: AIChat,
    private val viewModel: AIChatsViewModel
) {

    suspend fun run() {
        viewModel.userRepository.addChat(chat)
    }
}
