package app.notes3

import app.common.Resource
import notes.NoteRepository
import com.veldelix.focs.feature_focs.domain.model.notes.Note

class SaveNoteUseCase(
    private val repository: NoteRepository,
) {
    /**
     * Returns a Resource instead of throwing. Any exception from insert becomes Error2.
     */
    suspend fun saveNote(note: Note): Resource<*> {
        return try {
            repository.insert(note)
            Resource.Success(
                data = "Succed",
                message = null,
            )
        } catch (e: Exception) {
            // A null localizedMessage gives the text "Error: null".
            Resource.Error(
                message = "Error: " + e.localizedMessage,
                data = null,
            )
        }
    }
}
