package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.Flow
import notes.NoteRepository

class GetAllNotesUseCase(private val repository: NoteRepository) {

    operator fun invoke(): Flow<List<Note>> = repository.getAllNotes()
}
