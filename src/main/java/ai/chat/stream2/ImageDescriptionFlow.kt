/*
 * Wraps one GptChatStream call for image description in a flow that uses the receiver's chatState.
 * It logs and rethrows like the chat stream but emits no leading Loading.
 */
package ai.chat.stream2

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.io.File
import ai.chat.stream2.StreamStateResetter as RemoteCreateAIChatUseCase

fun RemoteCreateAIChatUseCase.getCreateAIChatStreamImageDescription(
    messages: List<Message>,
    apiKey: String,
    chat: Chat,
    files: List<File>
): Flow<Resource<EmittedAIChatItem>> = flow {
    try {
        GptChatStream(this@getCreateAIChatStreamImageDescription.chatState, messages, chat, files, apiKey)
    } catch (e: Exception) {
        Log.e("RemoteCreateAIChatUseCase", "Error in image description: ${e.message}")
        throw e
    }
}.catch { e ->
    if (e !is Exception) throw e
    // Only Exception subclasses reach this line. They become an Error with a fixed fallback text
    // when the message is null, and other throwables are rethrown above.
    emit(Resource.Error(e.message ?: "Görsel açıklama hatası"))
}
