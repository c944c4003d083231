/*
 * Marks a conversation as started and collecting a reply, and hides the new-chat dialog.
 */
package ai.chat.viewmodel

class RemoteAIChatSetup(private val viewModel: AIChatsViewModel) {
  operator fun invoke() {
    viewModel.uiState.value = viewModel.uiState.value.copy(
      conversationStarted = true,
      isCollectingRemoteAIChatResponse = true,
      showNewChatDialog = false
    )
  }
}
