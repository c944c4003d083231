/*
 * Waits for the current reply job, then clears queued events, reloads chats, resets the UI on the
 * main thread and resets the stream states.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteAIChatRestart(private val viewModel: AIChatsViewModel) {
  suspend operator fun invoke() {
    // Let the running response job finish before resetting
    viewModel.remoteChatJob?.join()
    viewModel.pendingEvents.clear()
    viewModel.loadChats()
    withContext(Dispatchers.Main) {
      RemoteAIChatReset(viewModel).invoke()
    }
    viewModel.aiModelProvider.resetStreamStates()
  }
}
