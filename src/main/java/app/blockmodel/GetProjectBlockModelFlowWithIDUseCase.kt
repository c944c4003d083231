package app.blockmodel

import app.common.Resource
import app.repository.BlockerRepository
import app.schedule.StoredSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProjectBlockModelFlowWithIDUseCase(
    private val repository: BlockerRepository
) {

    /**
     * Emits Loading2 first, then one Success2 or Error2 for each upstream value. A null value
     * becomes Error2 but the stream keeps going.
     */
    operator fun invoke(projectId: String): Flow<Resource<StoredSettings>> = flow {
        emit(Resource.Loading2())
        try {
            repository.getProjectBlockModelFlow(projectId).collect { data ->
                if (data != null) {
                    emit(Resource.Success2(data))
                } else {
                    emit(Resource.Error2("Error!"))
                }
            }

        } catch (e: Exception) {
            emit(Resource.Error2(e.localizedMessage ?: "Error!"))
        }
    }
}
