/*
 * Refreshes a chat on AIChatsViewModel: it shows mainLoading, removes the given chat, creates a
 * title from input if createAICancel is set, then signals and loads the remote chat before hiding
 * the loading state.
 */
package ai.chat.viewmodel

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AIChatsViewModel.importFilesCoroutine(
    thisChat: Chat,
    input: String
) {
    // Only the uiState writes are switched to Main; the calls between them run on the caller's
    // dispatcher.
    withContext(Dispatchers.Main){
        _uiState.value = _uiState.value.copy(mainLoading = true)
    }
    removeChat(thisChat)
    if (_uiState.value.createAICancel) {
        createChatTitle(input)
    }
    updateSignal(true)
    setLoadingState(true)
    setRemoteAIChat()
    withContext(Dispatchers.Main){
        _uiState.value = _uiState.value.copy(mainLoading = false, lottiLoadingAnimation = emptyList())
    }
}
