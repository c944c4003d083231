/*
 * Streams a chat-completion reply over HTTP and emits each text fragment as a Success item
 * carrying a count of 1. The response is read one line at a time in server-sent-event form. A line
 * starting "data: [DONE]" sets the session's done flag and clears its buffer. Because the loop
 * also checks done, anything else holding the session can stop the read early. A non-success
 * status or any exception becomes a single Error emission, and a missing body ends the stream
 * without emitting anything.
 */
package app.notes.remote

import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatCompletionResponse
import com.veldelix.focs.feature_focs.data.remote.gpt.note.EmittedNoteItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlin.io.use

class CreateNoteStreamSuspendLambda(
    val session: RemoteCreateNoteUseCase,
    val authToken: String,
    val topic: String,
    val subject: String,
    val language: String,
) {
/**
 * Call this with a flow collector as receiver, for example inside flow { with(lambda) {
 * invokeSuspend() } }. It resets done first so an earlier stop does not end this run at once.
 */
suspend fun FlowCollector<Resource<EmittedNoteItem>>.invokeSuspend() {
    session.done = false
    val gson = Gson()

    try {
        // execute() runs the request synchronously on the calling thread, so the caller must
        // collect this off the main thread.
        val responseBody = session.repository.requestCompletion(authToken, topic, subject, language).execute()

        if (!responseBody.isSuccessful) {
            emit(Resource.Error("Error: ${responseBody.code()}"))
            return
        }

        val source = responseBody.body()?.source() ?: return

        source.use { input ->
            while (!input.exhausted() && !session.done) {
                // A null line goes back to the loop test, which then sees the source is exhausted.
                val line = input.readUtf8Line() ?: continue

                // This check must come before parsing, because the end marker is not JSON.
                if (line.startsWith("data: [DONE]")) {
                    session.done = true
                    session.buffer.clear()
                    continue
                }

                // For example, "data: {...}" becomes "{...}". A blank separator line stays empty,
                // Gson parses it to null, and it is skipped.
                val json = line.removePrefix("data: ")
                val data = gson.fromJson(json, ChatCompletionResponse::class.java) ?: continue

                // Every delta that has content is emitted right away, one item per token.
                data.choices?.forEach { choice ->
                    choice.delta?.content?.let { token ->
                        emit(Resource.Success(EmittedNoteItem(token, 1)))
                    }
                }
            }
        }

    } catch (e: Exception) {
        // Malformed JSON lands here too, so one bad line ends the stream with an Error.
        emit(Resource.Error("Error: ${e.message}"))
    }
}
}
