/*
 * Takes a single snapshot of the repository's notes flow and wraps it in a Resource.
 */
package app.notes.usecase2

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.first
import notes.NoteRepository
import app.common.Resource

class GetNotesUseCase(
    private val repository: NoteRepository
) {
    suspend fun getNotes(): Resource<List<Note>> {
        return try {
            // first() suspends until the flow emits once, then stops collecting. A flow that
            // completes without emitting throws, which the catch below turns into an Error.
            val notesResult = repository.observeNotes().first()

            // An empty list becomes an Error rather than an empty Success.
            if (notesResult.isNotEmpty()) {
                Resource.Success(
                    notesResult
                )
            } else {
                Resource.Error("Not list is empty")
            }
        } catch (e: Exception) {
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
}
