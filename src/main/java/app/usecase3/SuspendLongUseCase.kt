/*
 * Calls repository.clearAll with the given settings and wraps the returned Long in Success; any
 * Exception becomes an Error carrying its message, or "Error!".
 */
package app.usecase3

import app.common.Resource
import app.schedule.StoredSettings
import app.blocker.domain.ProductRepository

class SuspendLongUseCase(private val repository: ProductRepository) {
    suspend operator fun invoke(productId: StoredSettings): Resource<Long> {
        return try{
            val data = repository.clearAll(productId)
            Resource.Success(data)
        } catch (e: Exception){
            Resource.Error(e.localizedMessage?:"Error!")
        }

    }
}
