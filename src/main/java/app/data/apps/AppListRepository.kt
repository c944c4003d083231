package app.data.apps

import app.todo.notes.NoteStore
import apps.AppInfo
import com.veldelix.focs.feature_focs.data.local.app.AppListDataBase
import kotlinx.coroutines.flow.Flow

/**
 * The app-list repository: the installed apps that the blockers list, kept in the apps table. The
 * database is opened on the first call.
 */
class AppListRepository(private val database: Lazy<AppListDataBase>) : NoteStore {
    override fun observeNotes(): Flow<List<AppInfo>> = database.value.getAppDao().getMessageStream()

    override suspend fun saveNotes(list: List<AppInfo>) = database.value.getAppDao().sendMessages(list)

    override suspend fun deleteNote() = database.value.getAppDao().summarizeChat()
}
