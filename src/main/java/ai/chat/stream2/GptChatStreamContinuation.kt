/*
 * Streams a GPT reply into the collector in the same steps as the DeepSeek variant, sending
 * through state.repository and parsing each "data: " line as ChatCompletionResponse. Each non-null
 * delta content becomes a Resource.Success, and a non-success response becomes a Resource.Error.
 * state.cancelled stops the read loop when a caller sets it or the end marker arrives.
 */
package ai.chat.stream2

import android.util.Log
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatCompletionResponse
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import app.common.Resource
import java.io.File

suspend fun FlowCollector<Resource<EmittedAIChatItem>>.GptChatStreamContinuation(
    state: StreamState,
    prompt: String,
    history: List<Message>,
    chat: Chat?,
    attachments: List<File>,
    instructions: String
) {
    val gson = Gson()
    // Cleared first so a flag left from a previous stream does not skip this read.
    state.cancelled = false
    try {
        val response = state.repository.sendChatMessage(
            prompt,
            history,
            chat,
            attachments,
            instructions
        ).execute()
        if (!response.isSuccessful) {
            // Only the response object is logged; the emitted error carries just the HTTP message.
            Log.d("GPT", "Error: $response")
            emit(
                Resource.Error(
                    "Error: ${response.message()}",
                    null
                )
            )
            return
        }
        response.body()?.source()?.use { source ->
            while (!source.exhausted() && !state.cancelled) {
                val line = source.readUtf8Line() ?: continue
                // End-of-stream marker sent by the server
                if (line.startsWith("data: [DONE]")) {
                    // Ends the loop at its next check, and state.buffer is emptied.
                    state.cancelled = true
                    state.buffer.clear()
                    continue
                }
                // Unlike the DeepSeek variant, a parse failure is not caught per line: it reaches
                // the outer catch, emits one Resource.Error and stops reading.
                val response = gson.fromJson(
                    line.removePrefix("data: "),
                    ChatCompletionResponse::class.java
                )
                // A choice whose delta or content is null emits nothing.
                response?.choices?.forEach { choice ->
                    val delta = choice.delta?.content
                    if (delta != null) {
                        emit(
                            Resource.Success(
                                EmittedAIChatItem(delta, 1),
                                null
                            )
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.e("GPT", "Error: ${e.message}")
        emit(
            Resource.Error(
                "Error: ${e.message}",
                null
            )
        )
    }
}
