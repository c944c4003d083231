package notes

import app.common.Resource
import com.veldelix.focs.feature_focs.data.local.notes.NoteDatabase
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The notes of notTableName, read and written through the NoteDatabase DAO.
 */
class NoteRepository(private val database: NoteDatabase) {

    private val dao get() = database.getNoteDao()

    fun getAllNotes(): Flow<List<Note>> = dao.observeAllNotes()

    fun getAllNotesFlow(): Flow<Resource<List<Note>>> = GetAllNotesFlowUseCase(this)()

    fun observeNotes(): Flow<List<Note>> = dao.observeNotes()

    fun getNotesByProjectId(projectId: String): Flow<List<Note>> = dao.observeNote(projectId)

    fun getNoteById(id: Int?): Flow<Note?> = dao.observeAllNotes().map { notes -> notes.firstOrNull { it.id == id } }

    suspend fun insert(note: Note) = dao.insertNote(note)

    suspend fun addNote(note: Note) = dao.insertNote(note)

    suspend fun upsertNote(note: Note) = dao.insertNote(note)

    suspend fun updateNote(note: Note) = dao.updateNote(note)

    suspend fun setNoteArchived(id: String, value: Boolean) {
        dao.findNoteById(id)?.let { dao.archiveNote(it.copy(archive = value).also { copy -> copy.id = it.id }) }
    }

    suspend fun updateNoteFlags(id: String, value: Boolean, pinned: Boolean) {
        dao.findNoteById(id)?.let { dao.updateNote(it.copy(cleaned = value, pin = pinned).also { copy -> copy.id = it.id }) }
    }

    suspend fun vacuumDatabase() = database.vacuumDatabase()
}
