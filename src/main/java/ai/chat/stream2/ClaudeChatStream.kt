/*
 * Sends a chat request through the shared state's sender, reads the reply as a server-sent event
 * stream line by line, and emits each text delta to the flow collector as a success item. The
 * shared ClaudeStreamState holds the finished flag. The flag is reset at the start, and either a
 * done marker or a stop reason sets it to end the read loop. An unsuccessful response or a thrown
 * exception becomes a single error emission, while cancellation is rethrown.
 */
package ai.chat.stream2

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.claude.ai_chat.ClaudeStreamResponse
import com.veldelix.focs.feature_focs.data.remote.claude.ai_chat.EmittedClaudeItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ClaudeChatStream(
    private val chatState: ClaudeStreamState, private val prompt: String,
    private val messages: List<Message>,
    private val chat: Chat?,
    private val files: List<File>,
    private val instructions: String
) {

    suspend fun collectStream(
        collector: FlowCollector<Resource<EmittedClaudeItem?>>
    ) {
        val gson = Gson()
        // Reset so that a state object left finished by an earlier stream does not stop this loop
        // before it reads anything.
        chatState.finished = false

        try {
            val call = chatState.repository.sendChatRequest(prompt, messages, chat, files, instructions)
            val response = call.execute()

            if (!response.isSuccessful) {
                val errorBody = response.errorBody()?.string() ?: "Unknown error"
                Log.e("Claude", "Error response: $errorBody")
                collector.emit(Resource.Error("Error: ${response.raw().message}, Details: $errorBody"))
                return
            }

            // A null body ends the call with no emission at all.
            val body = response.body() ?: return
            val source = body.source()

            source.use {
                // Checking finished here lets a stop reason end reading before the source is
                // exhausted.
                while (!it.exhausted() && !chatState.finished) {
                    val line = it.readUtf8Line() ?: continue
                    // Only data lines carry JSON, so event lines and blank separators are skipped.
                    if (line.isEmpty() || !line.startsWith("data: ")) continue

                    val jsonStr = line.removePrefix("data: ")

                    if (jsonStr == "[DONE]") {
                        chatState.finished = true
                        chatState.buffer.setLength(0)
                        continue
                    }

                    try {
                        val streamResponse = gson.fromJson(jsonStr, ClaudeStreamResponse::class.java)

                        when (streamResponse.type) {
                            "content_block_delta" -> {
                                val delta = streamResponse.delta?.text ?: continue
                                // Each delta counts as one token, whatever its length.
                                collector.emit(Resource.Success(EmittedClaudeItem(body = delta, tokenCount =  1)))
                            }
                            "message_delta" -> {
                                if (streamResponse.delta?.stop_reason != null) {
                                    chatState.finished = true
                                }
                            }
                            else -> {
                                // Ignore other event types for text streaming
                            }
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that a cancelled collector stops the stream instead of being
                        // logged as a parse error.
                        throw e
                    } catch (e: Exception) {
                        Log.e("Claude", "Error parsing stream: ${e.message}, data: $jsonStr")
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("Claude", "Error: ${e.message}")
            collector.emit(Resource.Error("Error: ${e.message}"))
        }
    }
}
