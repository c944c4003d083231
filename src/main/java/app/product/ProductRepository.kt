package app.product

import com.veldelix.focs.feature_focs.domain.model.files.Files

/**
 * The list source of LoadListUseCase.
 */
interface ProductRepository {
    suspend fun getAll(): List<Files>
}
