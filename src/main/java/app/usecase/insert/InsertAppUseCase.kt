package app.usecase.insert

import app.common.Resource
import app.todo.notes.NoteStore
import apps.AppInfo

class InsertAppUseCase(private val repository: NoteStore) {

    /** Stores the app list; any exception from the store becomes an Error. */
    suspend fun executeInsertApp(apps: List<AppInfo>): Resource<Any> {
        return try {
            repository.saveNotes(apps)
            Resource.Success("Succed", null)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!", null)
        }
    }
}
