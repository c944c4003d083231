/*
 * Runs the repository vacuum and wraps the outcome: Success(true) when it returns, and Error with
 * the exception message and no data when any Exception escapes.
 */
package app.notes.vacuum

import app.common.Resource
import notes.NoteRepository

class VacuumUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(): Resource<Boolean> {
        return try {
            repository.vacuumDatabase()
            Resource.Success(true, "Database vacuumed successfully.")
        } catch (e: Exception) {
            Resource.Error("Error vacuuming database: ${e.localizedMessage}", null)
        }
    }
}
