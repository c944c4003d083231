package notes.delete

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import notes.NoteRepository

class DeleteNotUseCase(private val repository: NoteRepository) {

    suspend operator fun invoke(note: Note) = repository.deleteNoteById(note.id.toString())

    suspend fun invokeAll(notes: List<Note>) = notes.forEach { repository.deleteNoteById(it.id.toString()) }
}
