package app.vacuum.plans

import app.common.Resource
import kotlin.coroutines.cancellation.CancellationException
import app.plans.data2.PlanRepository

class DatabaseVacuumer(
    private val repository: PlanRepository
) {

    /**
     * Any exception but cancellation becomes an Error with its localized message, and data stays null.
     */
    suspend fun vacuum(): Resource<Boolean> {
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
