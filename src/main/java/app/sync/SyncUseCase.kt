/*
 * Runs a repository update and turns the outcome into a Resource.
 */
package app.sync

import app.schedule.StoredSettings
import app.common.Resource
import app.blocker.domain.ProductRepository

class SyncUseCase(private val repository: ProductRepository) {

    suspend operator fun invoke(settings: StoredSettings): Resource<String> {
        return try {
            repository.update(settings)
            Resource.Success("Succed")
        } catch (e: Exception) {
            // A failure returns Error with the exception message, or "Error!" when that message is
            // null.
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }
}
