/*
 * Passes each Resource emitted by a flow to the view model's setRemoteAIChatResult.
 */
package ai.chat.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RemoteAIChatCollector<T>(private val viewModel: AIChatsViewModel) : FlowCollector<Resource<T>> {
  override suspend fun emit(value: Resource<T>) {
    // The state update runs on the main thread, and emit suspends until it returns.
    withContext(Dispatchers.Main) {
      viewModel.setRemoteAIChatResult(value as Resource<EmittedAIChatItem>)
    }
  }
}
