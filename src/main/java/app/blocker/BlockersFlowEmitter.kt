/*
 * Relays the holder's blocker records to a resource collector: Loading first, then Success for
 * each non-empty list the repository observes and Error for each empty one, while a failed lookup
 * or stream ends with a single Error.
 */
package app.blocker

import app.common.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class BlockersFlowEmitter(
    private val holder: RepositoryHolder
) {

    suspend fun emitTo(collector: FlowCollector<Resource<List<app.data.files.FileRecord>>>) {
        collector.emit(Resource.Loading(null, null))

        val blockers = try {
            // If the holder wraps any other repository type this cast throws, so the caller gets
            // Loading and then Error.
            val repo = holder.repo as app.blocker.data2.BlockerRepository

            repo.observeAll()
        } catch (e: Exception) {
            collector.emit(
                Resource.Error("Error: ${e.localizedMessage}", null)
            )
            return
        }
        blockers
            .catch { e ->
                if (e !is Exception) throw e
                collector.emit(
                    Resource.Error("Error: ${e.localizedMessage}", null)
                )
            }
            .collect(BlockersListCollector(collector))
    }

    private class BlockersListCollector(
        private val collector: FlowCollector<Resource<List<app.data.files.FileRecord>>>
    ) : FlowCollector<List<app.data.files.FileRecord>> {

        override suspend fun emit(value: List<app.data.files.FileRecord>) {
            if (value.isNotEmpty()) {
                collector.emit(Resource.Success(value, null))
            } else {
                collector.emit(Resource.Error("NBlockers list is empty", null))
            }
        }
    }
}
