package app.domain

import app.blocker.data2.BlockerRepository
import app.common.Resource
import app.data.files.FileRecord

/**
 * Saves notification blockers (nBlockerTableName). Insert replaces a row of the same id, update
 * rewrites an existing row; a failure becomes a Resource.Error.
 */
class BlockerUseCase(val repository: BlockerRepository) {

    suspend fun insert(item: FileRecord): Resource<String> = save { repository.insertItem(item) }

    suspend fun upsert(item: FileRecord): Resource<String> = insert(item)

    suspend fun update(item: FileRecord): Resource<String> = save { repository.updateItem(item) }

    private inline fun save(block: () -> Unit): Resource<String> = try {
        block()
        Resource.Success("Succed")
    } catch (e: Exception) {
        Resource.Error("Error: ${e.localizedMessage}")
    }
}
