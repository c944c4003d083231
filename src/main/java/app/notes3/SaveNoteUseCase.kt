package app.notes3

import app.common.Resource
import notes.NoteRepository
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import app.notes.remote.RemoteCreateNoteUseCase
import app.notes.viewmodel.AiTextEntity
import app.notes.viewmodel.AiTextResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveNoteUseCase(
    private val repository: NoteRepository,
) {
    /**
     * Returns a Resource instead of throwing. Any exception from insert, except cancellation, becomes Error2.
     */
    suspend fun saveNote(note: Note): Resource<*> {
        return try {
            repository.insert(note)
            Resource.Success(
                data = "Succed",
                message = null,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A null localizedMessage gives the text "Error: null".
            Resource.Error(
                message = "Error: " + e.localizedMessage,
                data = null,
            )
        }
    }

    /**
     * The AI reply to the request's prompt from its model (Gemini, else GPT): the text so far at
     * each streamed piece, or the error that ended it.
     */
    operator fun invoke(request: AiTextEntity): Flow<AiTextResult> = flow {
        val session = RemoteCreateNoteUseCase(repository)
        val prompt = request.insertedText.ifEmpty { request.intext }
        val model = request.selectedAIModel
        val stream = if (model.startsWith("gemini")) session.send("", prompt, model, "")
        else session.createNewNoteGpt(prompt, "", model, "")
        val text = StringBuilder()
        stream.collect { piece ->
            when (piece) {
                is Resource.Success2 -> emit(AiTextResult.Success(text.append(piece.data?.body ?: "").toString()))
                is Resource.Error2 -> emit(AiTextResult.Failure(piece.message ?: ""))
                else -> Unit
            }
        }
    }
}
