/*
 * Turns the repository's stream for one project id into Resource states. It emits Loading first,
 * then Success for each non-null StoredSettings and Error for each null.
 */
package app.blockmodel

import app.common.Resource
import app.blocker.domain.ProductRepository as BlockerRepository
import app.schedule.StoredSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProjectBlockModelFlowWithIDUseCase(
    private val repository: BlockerRepository
) {

    operator fun invoke(projectId: String): Flow<Resource<StoredSettings>> = flow {
        emit(Resource.Loading())
        try {
            repository.findByName(projectId).collect { data ->
                if (data != null) {
                    emit(Resource.Success(data))
                } else {
                    emit(Resource.Error("Error!"))
                }
            }

        } catch (e: Exception) {
            // Cancellation is rethrown so that it is not emitted as an Error; any other exception
            // ends the flow with one Error that carries its message.
            if (e is CancellationException) throw e
            emit(Resource.Error(e.localizedMessage ?: "Error!"))
        }
    }
}
