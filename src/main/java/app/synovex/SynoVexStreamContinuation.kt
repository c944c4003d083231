/*
 * Turns a streamed chat-completion HTTP response into a Flow of Resource values, as an extension
 * on RemoteSynoVexUseCase. It blocks on execute(), reads the body line by line and parses each
 * "data: " payload with Gson. Each delta's content is added to the receiver's buffer, and an item
 * is emitted when parseChunk finds text or an image URL. The finished and buffer state belongs to
 * the receiver and lasts across collections.
 */
package app.synovex

import android.content.Context
import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatCompletionResponse
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.web.EmittedSynoVexItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

fun RemoteSynoVexUseCase.getSynoVexStream(
        topic: String,
        style: String,
        length: String,
        useImages: Boolean,
        model: String,
        context: Context,
        prompt: String
) = flow {
    val gson = Gson()
    // This reset lets a new collection read past a previous stream's end marker.
    finished = false

    try {
        val response = repository.streamSummary(topic, style, length, useImages, model, context, prompt).execute()

        if (!response.isSuccessful) {
            emit(Resource.Error("Error: ${response.code()}"))
            return@flow
        }

        // A missing body ends the flow without emitting anything.
        val source = response.body()?.source() ?: return@flow
        source.use {
            // Streamed lines look like "data: <json>" and end with "data: [DONE]"
            while (!it.exhausted() && !finished) {
                val line = it.readUtf8Line() ?: continue
                if (line.startsWith("data: [DONE]")) {
                    finished = true
                    buffer.clear()
                    break
                }

                // A blank separator line becomes an empty string, which Gson parses to null, so it
                // is skipped.
                val json = line.removePrefix("data: ")
                val chunk = gson.fromJson(json, ChatCompletionResponse::class.java)
                chunk?.choices?.forEach { choice ->
                    val content = choice.delta?.content ?: return@forEach
                    Log.d("SynoVex", content)
                    buffer.append(content)
                    val parsed = parseChunk(content, buffer)
                    // A null result keeps the buffer so later deltas can complete the chunk.
                    if (parsed != null) {
                        val (text, imageUrl) = parsed
                        if (text != null || imageUrl != null) {
                            emit(Resource.Success(EmittedSynoVexItem(text, imageUrl, 1)))
                            buffer.clear()
                        } else buffer.clear()
                    }

                }
            }
        }
    } catch (e: Exception) {
        // An I/O or parse failure emits one Error and ends the flow.
        emit(Resource.Error("Error: ${e.message}"))
    }
}
