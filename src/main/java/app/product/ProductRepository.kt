package app.product

import app.schedule.StoredSettings

/**
 * The list source of LoadListUseCase: every stored blocker, as the blocker services read them.
 */
interface ProductRepository {
    suspend fun getAll(): List<StoredSettings>
}
