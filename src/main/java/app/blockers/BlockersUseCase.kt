/*
 * Loads every record from BlockerRepository and wraps the outcome in a Resource: Success carries
 * the list, and Error covers an empty list or a failed fetch.
 */
package app.blockers

import app.blocker.data2.BlockerRepository
import app.common.Resource
import app.data.files.FileRecord
import kotlin.coroutines.cancellation.CancellationException

class BlockersUseCase(
    private val repository: BlockerRepository
) {
    suspend fun loadBlockers(): Resource<List<FileRecord>> {
        return try {
            val blockers = repository.fetchAll()
            // An empty list counts as a failure, so callers never receive a Success with zero
            // items.
            if (blockers.isEmpty()) {
                Resource.Error("NBlockers list is empty", null)
            } else {
                Resource.Success(data = blockers, null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an Error with its message; cancellation is rethrown to the caller.
            Resource.Error(message = "Error: ${e.localizedMessage}", null)
        }
    }
}
