/*
 * Deletes a note via the store and wraps the outcome in a Resource, using the exception's message
 * or a default on failure.
 */
package archive.usecase

import app.common.Resource
import app.todo.notes.NoteStore

class ArchiveRequestUseCase(private val repository: NoteStore) {

    suspend fun execute(): Resource<Any> {
        return try {
            repository.deleteNote()
            Resource.Success("Succed", null)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!", null)
        }
    }
}
