package notes

import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.data.local.notes.NoteDatabase
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import app.notes.viewmodel.FCoinCreditCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * The notes of notTableName, read and written through the NoteDatabase DAO; [gptApi] writes AI
 * notes.
 */
class NoteRepository @JvmOverloads constructor(
    private val database: NoteDatabase,
    private val gptApi: Lazy<CreateGPTAPI>? = null,
) {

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

    /** Stores the FCoin credit in the one-row table fCoinCredit of the note database. */
    suspend fun insertOrUpdateFCoinCredit(credit: FCoinCreditCount) = withContext(Dispatchers.IO) {
        creditTable().execSQL("INSERT OR REPLACE INTO fCoinCredit (id, count) VALUES (?, ?)", arrayOf<Any>(credit.id, credit.count))
    }

    /** The FCoin credit last stored, 0 before any. */
    suspend fun getFCoinCredit(): Int = withContext(Dispatchers.IO) {
        creditTable().query("SELECT count FROM fCoinCredit WHERE id = ?", arrayOf<Any>(1)).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    private fun creditTable() = database.openHelper.writableDatabase.apply {
        execSQL("CREATE TABLE IF NOT EXISTS fCoinCredit (id INTEGER PRIMARY KEY NOT NULL, count INTEGER NOT NULL)")
    }

    suspend fun deleteNoteById(id: String) = dao.deleteNoteById(id)

    suspend fun archiveNote(note: Note) = dao.archiveNote(note)

    /** Sets the cleaned (trash) flag of every note of a project. */
    suspend fun setNoteArchived(projectId: String, value: Boolean) = dao.setNoteChecked(projectId, value)

    /** Sets the cleaned and archive flags of every note of a project. */
    suspend fun updateNoteFlags(projectId: String, cleaned: Boolean, archive: Boolean) =
        dao.searchNotes(projectId, cleaned, archive)

    suspend fun vacuumDatabase() = database.vacuumDatabase()

    /**
     * The streamed chat completion that writes a note: [topic] is the user's request, [subject] the
     * note text it may rework (empty for none), [language] the model, [authToken] the API key.
     */
    fun requestCompletion(authToken: String, topic: String, subject: String, language: String): Call<ResponseBody> {
        val messages = listOfNotNull(
            Message(role = "system", content = NOTE_WRITER_PROMPT),
            subject.takeIf { it.isNotEmpty() }?.let { Message(role = "user", content = it) },
            Message(role = "user", content = topic),
        )
        val body = ChatRequestBody(
            model = language, messages = messages, temperature = 1.0, max_tokens = 4096,
            response_format = mapOf("type" to "text"), stream = true,
        )
        return checkNotNull(gptApi) { "No GPT API given" }.value.createAIContentStream("Bearer $authToken", body)
    }

    private companion object {
        const val NOTE_WRITER_PROMPT = "You write notes in structured Markdown: bold headings, bullet points and numbered lists. " +
            "When a note is given, rework it as the user asks."
    }
}
