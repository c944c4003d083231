package notes.delete

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.first

/** Deletes trashed notes for the trash use case, one note or all notes of a project. */
class NoteRepository(private val repository: notes.NoteRepository) {
    private val deleteNotUseCase = DeleteNotUseCase(repository)

    suspend fun deleteNote(note: Note) = deleteNotUseCase(note)

    suspend fun deleteNotesOf(projectId: String) =
        deleteNotUseCase.invokeAll(repository.getNotesByProjectId(projectId).first())
}
