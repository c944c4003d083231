/*
 * Returns the UI flags to an idle, cancelled state without touching jobs, queued events or the
 * selected chat.
 */
package ai.chat.viewmodel

class RemoteAIChatReset(private val viewModel: AIChatsViewModel) {
  operator fun invoke() {
    viewModel.uiState.value =
      viewModel.uiState.value.copy(
        isRemoteAIChatCancelled = true,
        isImagePrompt = false,
        isAddingMessage = false,
        isCollectingRemoteAIChatResponse = false,
        showNewChatDialog = false
      )
  }
}
