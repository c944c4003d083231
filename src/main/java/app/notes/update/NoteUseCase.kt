/*
 * Wraps three note writes to the repository so that each returns a Resource rather than throwing.
 * A normal return gives Success with a fixed message, and any Exception becomes Error with its
 * localized message. Each method suspends, so it must be called from a coroutine.
 */
package app.notes.update

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import notes.NoteRepository

class NoteUseCase(private val repository: NoteRepository) {
    suspend fun addNote(note: Note): Resource<Any> {
        return try {
            repository.addNote(note)
            Resource.Success("Succed")
        } catch (ex: Exception) {
            Resource.Error("Error: ${ex.localizedMessage}")
        }
    }


    suspend fun setNoteArchived(id: String, value: Boolean): Resource<Any> {
        return try {
            repository.setNoteArchived(id, value)
            Resource.Success("Succed")
        } catch (ex: Exception) {
            Resource.Error("Error: ${ex.localizedMessage}")
        }
    }


    /**
     * Both flags go to the repository unchanged, and this class gives them no meaning of its own.
     */
    suspend fun updateNoteFlags(id: String, value: Boolean, pinned: Boolean): Resource<Any> {
        return try {
            repository.updateNoteFlags(id, value, pinned)
            Resource.Success("Succed")
        } catch (ex: Exception) {
            Resource.Error("Error: ${ex.localizedMessage}")
        }
    }
}
