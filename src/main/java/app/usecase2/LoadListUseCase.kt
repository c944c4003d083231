package app.usecase2

import app.common.Resource
import app.product.ProductRepository
import com.veldelix.focs.feature_focs.domain.model.files.Files

class LoadListUseCase(val repository: ProductRepository) {

    suspend fun load(): Resource<List<Files>> {
        try {
            val data: List<Files> = repository.getAll()
            if (data.isNotEmpty()) {
                return Resource.Success(data, null)
            }
            // An empty result is reported as Error, so Success always carries at least one item.
            return Resource.Error("Error", null)

        } catch (e: Exception) {
            println("Error: ${e.localizedMessage}")
            return Resource.Error("Error", null)
        }
    }
}
