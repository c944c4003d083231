package app.blocker7

import app.common.Resource
import app.schedule.StoredSettings
import products.ProductRepository

class LoadItemUseCase(private val repository: ProductRepository) {
    suspend operator fun invoke(id: Int): Resource<StoredSettings> {
        // Any exception becomes Resource.Error, and one without a message yields "Error!".
        return try {
            val note = repository.loadSettings(id)
            Resource.Success(note)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }
}
