package app.blocker.domain

import app.schedule.StoredSettings
import kotlinx.coroutines.flow.Flow

/**
 * The blockers' store (blockerTableName). BlockerRepositoryDelegate implements it over the
 * database's DAO.
 */
interface ProductRepository {
    fun observeState(): Flow<List<StoredSettings>>

    fun findByName(settingName: String): Flow<StoredSettings>

    /** Every stored blocker. */
    suspend fun insert(): List<StoredSettings>

    /** Stores item and returns its row id. */
    suspend fun clearAll(item: StoredSettings): Long

    suspend fun deleteByName(settingName: String)

    suspend fun update(item: StoredSettings)

    suspend fun findById(id: Int): StoredSettings

    suspend fun delete(item: StoredSettings)

    suspend fun vacuum()
}
