/*
 * Stops a remote chat reply in progress: it cancels both jobs, drops queued events, reloads chats
 * and returns the UI state to idle with no chat selected.
 */
package ai.chat.viewmodel

class RemoteAIChatCancel(private val viewModel: AIChatsViewModel) {
  operator fun invoke() {
    val uiState = viewModel.uiState
    // When manuelScrolling is false, the whole call does nothing.
    if (uiState.value.manuelScrolling) {
      viewModel.remoteJob?.cancel()
      viewModel.pendingEvents.clear()
      viewModel.loadChats()
      uiState.value = uiState.value.copy(
        isRemoteAIChatCancelled = true,
        selectedChatId = null,
        isImagePrompt = false,
        isAddingMessage = false,
        isCollectingRemoteAIChatResponse = false,
        showNewChatDialog = false
      )
      viewModel.aiModelProvider.resetStreamStates()
      viewModel.remoteChatJob?.cancel()
    }
  }
}
