/*
 * Turns the repository's stream of stored settings into a Resource flow: Loading comes first, then
 * one result for each list the repository emits. When filterByName is set, only entries whose
 * description equals projectName are kept. Each non-empty result is a Success and each empty one
 * an Error, so later updates can switch between the two.
 */
package app.blocker6

import app.schedule.StoredSettings as Blocker
import app.blocker.domain.ProductRepository as BlockerRepository
import app.common.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAllBlockersFlowUseCase(
    private val repository: BlockerRepository
) {

    operator fun invoke(
        filterByName: Boolean,
        projectName: String
    ): Flow<Resource<List<Blocker>>> = flow {
        emit(Resource.Loading())
        try {
            val allBlockers = repository.observeState()
            allBlockers.collect { list ->
                val d = if (filterByName) {
                    list.filter { item ->
                        item.description == projectName
                    }
                } else list

                if (!d.isEmpty()) {
                    val success = Resource.Success(d)
                    emit(success)
                }else{
                    val error = Resource.Error<List<Blocker>>("Project list is empty")
                    emit(error)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the collector still stops the flow; any
            // other failure ends the flow with a single Error.
            if (e is CancellationException) throw e
            emit(Resource.Error(e.message ?: "Error"))
        }

    }

}
