/*
 * Loads all stored settings from the repository as a Resource.
 */
package app.usecase2

import app.common.Resource
import app.product.ProductRepository
import app.schedule.StoredSettings

class LoadListUseCase(val repository: ProductRepository) {

    suspend fun load(): Resource<List<StoredSettings>> {
        try {
            val data: List<StoredSettings> = repository.getAll()
            if (data.isNotEmpty()) {
                return Resource.Success(data, null)
            }
            // An empty list yields the same Error as a thrown exception, so callers cannot tell
            // them apart.
            return Resource.Error("Error", null)

        } catch (e: Exception) {
            println("Error: ${e.localizedMessage}")
            return Resource.Error("Error", null)
        }
    }
}
