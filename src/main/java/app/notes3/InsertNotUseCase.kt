package app.notes3

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import notes.NoteRepository

class InsertNotUseCase(private val repository: NoteRepository) {

    suspend operator fun invoke(note: Note) = repository.insert(note)
}
