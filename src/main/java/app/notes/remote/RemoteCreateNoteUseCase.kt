package app.notes.remote

import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.note.EmittedNoteItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import notes.NoteRepository

class RemoteCreateNoteUseCase(
    val repository: NoteRepository,
) {
    // Set once the stream has finished; stops the read loop.
    var done = false
    /**
     * Both stream readers clear this when their stream ends.
     */
    val buffer = StringBuilder()


    /** Stops the Gemini stream at its next chunk: the flag [done]. */
    var isStopped: Boolean by ::done

    /** The Gemini session's name for [buffer]. */
    val responseBuilder: StringBuilder get() = buffer

    /** Gemini's reply to [prompt], reworking [noteContent] when it is not empty; Firebase AI needs no key. */
    fun send(noteContent: String, prompt: String, model: String, apiKey: String): Flow<Resource<EmittedNoteItem>> =
        flow {
            with(GeminiCreateNoteStreamSuspendLambda(this@RemoteCreateNoteUseCase, model, noteContent.ifEmpty { null }, prompt)) { invokeSuspend() }
        }

    /** The GPT reply to [prompt], reworking [noteContent] when it is not empty, one item a streamed fragment. */
    fun createNewNoteGpt(prompt: String, noteContent: String, model: String, apiKey: String): Flow<Resource<EmittedNoteItem>> =
        flow {
            with(CreateNoteStreamSuspendLambda(this@RemoteCreateNoteUseCase, apiKey, prompt, noteContent, model)) { invokeSuspend() }
        }.flowOn(Dispatchers.IO)
}
