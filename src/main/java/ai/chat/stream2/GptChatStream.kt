/*
 * Streams a chat reply through a blocking HTTP call and re-emits each text delta as a Success
 * item. Lines are read until the source runs out, the shared StreamState is marked cancelled, or a
 * done marker arrives. Failed responses and exceptions are emitted as Error items.
 */
package ai.chat.stream2

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatCompletionResponse
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

suspend fun FlowCollector<Resource<EmittedAIChatItem>>.GptChatStream(
    streamState: StreamState,
    messages: List<Message>,
    chat: Chat?,
    files: List<File>,
    prompt: String
) {
    val gson = Gson()
    // Reset first, or a cancel left over from an earlier stream would stop this loop at once.
    streamState.cancelled = false

    try {
        val call = streamState.repository.streamChatResponse(messages, chat, files, prompt)

        call.execute().let { response ->
            if (!response.isSuccessful) {
                emit(Resource.Error("Error: ${response.message()}", null))
                return
            }

            // A missing body ends the stream with nothing emitted.
            val body = response.body() ?: return

            body.source()?.use { source ->
                while (!source.exhausted() && !streamState.cancelled) {
                    val line = source.readUtf8Line() ?: continue
                    if (line.contains("data: [DONE]")) {
                        // Setting the flag ends the loop after this pass, so lines after the
                        // marker are not read.
                        streamState.cancelled = true
                        streamState.buffer.clear()
                        continue
                    }

                    // Lines without this prefix are parsed as they stand.
                    val jsonChunk = line.removePrefix("data: ")
                     gson.fromJson(jsonChunk,ChatCompletionResponse::class.java)?.choices?.forEach {  choice ->
                        choice.delta?.content?.let {
                            // Each delta is counted as one token, not measured.
                            emit(Resource.Success(data =  EmittedAIChatItem(it, tokenCount = 1), null))
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.e("GPT", "Error: ${e.message}")
        emit(Resource.Error("Error: ${e.message}", null))
    }
}
