package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import notes.NoteRepository

class GetAllNotesUseCase(private val repository: NoteRepository) {

    operator fun invoke(): Flow<List<Note>> = repository.getAllNotes()

    /** The project's notes, as the export reads them. */
    suspend fun execute(projectId: String): Resource<List<Note>> = Resource.Success(repository.getNotesByProjectId(projectId).first())
}
