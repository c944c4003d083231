/*
 * Stamps an AI chat with the current encryption flag, inserts it through the settings repository,
 * and on success loads the latest chat using the returned value.
 */
package ai.chat.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsertAIChatCoroutine(
    private val chat: AIChat,
    private val viewModel: AIChatsViewModel
) {

    suspend operator fun invoke() {
        val encrypted = viewModel.uiState.value.encrypted
        // This mutates the passed chat in place, so the caller's object also carries the flag.
        chat.apply {
            this.encrypted = encrypted
        }
        when (val resource = viewModel.settingsRepository.insertAIChat(chat)) {
            is Resource.Error, is Resource.Loading -> {}

            is Resource.Success -> {
                // A null success payload falls back to index 0.
                val index = (resource.data ?: 0).toInt()
                // getLatestChat runs in a separate IO coroutine, so invoke returns without waiting
                // for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.getLatestChat(index)
                }
            }
        }
    }

}
