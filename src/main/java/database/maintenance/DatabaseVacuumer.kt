package database.maintenance

import app.common.Resource
import app.domain.repository.ProjectRepository
import kotlin.coroutines.cancellation.CancellationException

class DatabaseVacuumer(
    val repository: ProjectRepository,
) {


    /**
     * Vacuums the database through the repository.
     */
    suspend fun vacuumDatabase(): Resource<String> {
        // Any exception from vacuum() other than cancellation becomes an Error result, so callers get a Resource instead
        // of a thrown exception.
        return try {
            repository.vacuumDatabase()
            Resource.Success(message = "Database vacuumed successfully.", data = null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error("Error vacuuming database: ${e.localizedMessage}", null)
        }
    }

}
