/*
 * Ends reply collection and shows the new-chat dialog, leaving the other UI state fields
 * unchanged.
 */
package ai.chat.viewmodel

class RemoteAIChatClear(private val viewModel: AIChatsViewModel) {
  operator fun invoke() {
    viewModel.uiState.value = viewModel.uiState.value.copy(
      isAddingMessage = false,
      isCollectingRemoteAIChatResponse = false,
      showNewChatDialog = true
    )
  }
}
