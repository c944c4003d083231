package eventsystem

import app.blocker.domain.ProductRepository
import app.common.Resource
import app.schedule.StoredSettings

/** Deletes one app blocker. */
class DeleteGAppBlockerUseCase(private val repository: ProductRepository) {
    suspend fun delete(item: StoredSettings): Resource<String> {
        return try {
            repository.delete(item)
            Resource.Success("Succed")
        } catch (e: Exception) {
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
}
