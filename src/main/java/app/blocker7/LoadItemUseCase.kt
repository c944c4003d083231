/*
 * Looks up stored settings by ID and wraps the outcome: the found value as Success, or any thrown
 * exception's message, falling back to "Error!", as Error.
 */
package app.blocker7

import app.common.Resource
import app.schedule.StoredSettings
import app.blocker.domain.ProductRepository

class LoadItemUseCase(private val repository: ProductRepository) {
    suspend operator fun invoke(id: Int): Resource<StoredSettings> {
        return try {
            val note = repository.findById(id)
            Resource.Success(note)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }
}
