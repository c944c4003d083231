package app.notes2

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.first
import notes.NoteRepository

class GetNotesProjectWithIdUseCase(private val repository: NoteRepository) {

    suspend operator fun invoke(projectId: String): List<Note> = repository.getNotesByProjectId(projectId).first()
}
