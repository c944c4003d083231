package app.notes.update

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import notes.NoteRepository

class UpdateNoteUseCase(private val repository: NoteRepository) {

    suspend operator fun invoke(note: Note) = repository.updateNote(note)

    suspend fun invokeAllCleaned(projectId: String, cleaned: Boolean) =
        repository.setNoteArchived(projectId, cleaned)

    suspend fun invokeAllCleanedAndArchive(projectId: String, cleaned: Boolean, archive: Boolean) =
        repository.updateNoteFlags(projectId, cleaned, archive)
}
