/*
 * Asks the repository to vacuum the database and reports a fixed success text, or an Error whose
 * text includes the exception's localized message.
 */
package app.usecase4

import app.common.Resource
import app.blocker.domain.ProductRepository
import javax.inject.Inject

class VacuumDatabaseUseCase @Inject constructor(
    private val repository: ProductRepository
) {
    suspend operator fun invoke(): Resource<String>  {
        return try {
            repository.vacuum()
            Resource.Success("Database vacuumed successfully.")
        } catch (e: Exception) {
            // Handle exceptions
            Resource.Error("Error vacuuming database: ${e.localizedMessage}")
        }
    }
}
