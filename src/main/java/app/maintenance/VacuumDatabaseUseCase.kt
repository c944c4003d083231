/*
 * Runs the repository's database vacuum and returns the outcome as a Resource with a message
 * instead of throwing.
 */
package app.maintenance

import app.common.Resource

class VacuumDatabaseUseCase(
    private val repository: DatabaseRepository
) {
    suspend fun vacuum(): Resource<String> {
        return try {
            repository.vacuumDatabase()
            Resource.Success("Database vacuumed successfully.")
        } catch (e: Exception) {
            Resource.Error("Error vacuuming database: ${e.localizedMessage}")
        }
    }
}
