package app.usecase.insert

import app.common.Resource
import app.todo.notes.NoteStore
import apps.AppInfo

/** Saves the given apps into the app store; a failure comes back as an Error with its message. */
class InsertAppUseCase(private val repository: NoteStore) {

    suspend fun executeInsertApp(apps: List<AppInfo>): Resource<Any> {
        return try {
            repository.saveNotes(apps)
            Resource.Success("Succed", null)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!", null)
        }
    }
}
