/*
 * Saves a chat through userRepository.addChat and reports the outcome through updateSignal. The
 * signal is cleared on the main thread first and set true only on success, so each completed save
 * shows as a change from false to true.
 */
package ai.chat.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateAIChatCoroutine(
    private val chat: AIChat,
    private val viewModel: AIChatsViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(updateSignal = false)
        }

        when (viewModel.userRepository.addChat(chat)) {
            is Resource.Error -> {
            }
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(updateSignal = true)
            }
        }
    }
}
