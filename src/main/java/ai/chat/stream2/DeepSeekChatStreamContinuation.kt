/*
 * Streams a DeepSeek reply into the collector: it sends the request through state.handler, turns a
 * failed HTTP response into one Resource.Error, then reads the body line by line and emits each
 * non-null delta content as a Resource.Success. The shared state.cancelled flag lets a caller stop
 * reading, and the end marker also sets it.
 */
package ai.chat.stream2

import android.util.Log
import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekStreamResponse
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import app.common.Resource
import java.io.File

suspend fun FlowCollector<Resource<EmittedAIChatItem>>.DeepSeekChatStreamContinuation(
    state: ChatStreamState,
    prompt: String,
    history: List<Message>,
    chat: Chat?,
    attachments: List<File>,
    instructions: String
) {
    val gson = Gson()
    // Reset so a flag left true by an earlier stream does not stop this one before it reads
    // anything.
    state.cancelled = false
    try {
        val response = state.handler.handleChatRequest(
            prompt,
            history,
            chat,
            attachments,
            instructions
        ).execute()
        if (!response.isSuccessful) {
            // The server's error body goes into the emitted message, and "Unknown error" is used
            // when there is none.
            val errorBody = response.errorBody()?.string() ?: "Unknown error"
            Log.e("DeepSeek", "Error response: $errorBody")
            emit(
                Resource.Error(
                    "Error: ${response.message()}, Details: $errorBody",
                    null
                )
            )
            return
        }
        response.body()?.source()?.use { source ->
            while (!source.exhausted() && !state.cancelled) {
                // A null line means input ran out; the loop condition then sees the exhausted
                // source and ends.
                val line = source.readUtf8Line() ?: continue
                // End-of-stream marker sent by the server
                if (line.startsWith("data: [DONE]")) {
                    // Setting the flag ends the while loop at its next check, so nothing after the
                    // marker is read.
                    state.cancelled = true
                    state.buffer.clear()
                    continue
                }
                // For "data: {...}" this leaves "{...}"; a line without the prefix is parsed
                // unchanged.
                val cleanedLine = line.removePrefix("data: ")
                // Parse failures are caught per line, so a malformed line is logged and skipped
                // without ending the stream.
                try {
                    val data = gson.fromJson(cleanedLine, DeepSeekStreamResponse::class.java)
                    data?.choices?.forEach { choice ->
                        val delta = choice.delta.content
                        if (delta != null) {
                            emit(
                                Resource.Success(
                                    EmittedAIChatItem(delta, 1),
                                    null
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("DeepSeek", "Error parsing response: ${e.message}, data: $cleanedLine")
                }
            }
        }
    } catch (e: Exception) {
        // Request or read failures end the stream with one Resource.Error.
        Log.e("DeepSeek", "Error: ${e.message}")
        emit(
            Resource.Error(
                "Error: ${e.message}",
                null
            )
        )
    }
}
