/*
 * Streams a generative model's reply to a prompt built from an optional title followed by markdown
 * text. Each chunk that has text is emitted with its token count. The session's done flag is reset
 * at the start. It is checked before each chunk, so setting it elsewhere ends collection. A
 * streaming error also sets it and clears the buffer. Any failure while building the model,
 * sending the prompt or counting tokens becomes one Error emission.
 */
package app.notes.remote

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.veldelix.focs.feature_focs.data.remote.gpt.note.EmittedNoteItem
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.takeWhile

class GeminiCreateNoteStreamSuspendLambda(
    val session: RemoteCreateNoteUseCase,
    val apiKey: String,
    val title: String?,
    val markdownContent: String
) {
suspend fun FlowCollector<Resource<EmittedNoteItem>>.invokeSuspend() {
    session.done = false

    try {
        // A new model is built on every call from the given key.
        val generativeModel = createGeminiModel(apiKey)
        // The title part, when present, always comes before the markdown body.
        val prompt = content {
            title?.let { text(it) }
            text(markdownContent)
        }

        // Errors raised during streaming set done and are rethrown, so the outer catch emits an
        // Error.
        val responseFlow = generativeModel.generateContentStream(prompt)
            .catch { error ->
                session.done = true
                session.buffer.clear()
                throw error
            }


         // takeWhile reads the flag before each chunk, so a stop takes effect at the next chunk
         // rather than in the middle of one.
         responseFlow.takeWhile { !session.done }.collect{ data ->
             val text = data.text ?: return@collect
             Log.d("Gemini", "getTodoListStreamGemini: ${data.text}")
             // Each non-empty chunk costs an extra token-count request. Empty text is counted as
             // 1.
             val tokenCount = if(text.isNotEmpty()) generativeModel.countTokens(text).totalTokens else 1
            emit(Resource.Success(EmittedNoteItem(text, tokenCount)))
        }
    } catch(e: Exception) {
        emit(Resource.Error("Error: ${e.message}" ))
    }
}
}
