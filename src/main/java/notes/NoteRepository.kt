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

    fun observeAllNotes(): Flow<List<Note>> = dao.observeAllNotes()

    suspend fun findNoteById(id: String): Note? = dao.findNoteById(id)

    suspend fun deleteNoteById(id: String) = dao.deleteNoteById(id)

    suspend fun archiveNote(note: Note) = dao.archiveNote(note)

    /** Sets the cleaned (trash) flag of every note of a project. */
    suspend fun setNoteArchived(projectId: String, value: Boolean) = dao.setNoteChecked(projectId, value)

    /** Sets the cleaned and archive flags of every note of a project. */
    suspend fun updateNoteFlags(projectId: String, cleaned: Boolean, archive: Boolean) =
        dao.searchNotes(projectId, cleaned, archive)

    suspend fun vacuumDatabase() = database.vacuumDatabase()
}
