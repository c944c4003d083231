/*
 * Emits Loading, then casts repository.value to NoteRepository and relays that project's notes
 * through ActiveNotesCollector, turning failures into Error.
 */
package app.notes.flow

import app.blocker2.FcsFileReader
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import notes.NoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NotesByProjectIdFlow(
    repository: FcsFileReader,
    projectId: String
): Flow<Resource<List<Note>>> = flow {
    emit(value = Resource.Loading())
    val notes = try {
        (repository.value as NoteRepository).getNotesByProjectId(projectId)
    } catch (e: Exception) {
        // Catches a failed cast of value to NoteRepository; a null message falls back to
        // "Error!".
        emit(Resource.Error(message = e.localizedMessage ?: "Error!"))
        // Ends the flow after the error, so there are no notes to collect.
        return@flow
    }
    notes
        .catch { e ->
            if (e !is Exception) throw e
            emit(Resource.Error(message = e.localizedMessage ?: "Error!"))
        }
        .collect(collector = ActiveNotesCollector(collector = this))
}
