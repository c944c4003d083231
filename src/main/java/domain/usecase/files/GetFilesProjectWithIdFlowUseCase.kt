/*
 * Streams the files that observeFilesByName yields for projectId, dropping those marked cleaned
 * and wrapping the rest in Resource states. Loading is emitted first, then one Success or Error
 * for each list the repository emits. Any exception from upstream ends the flow with a single
 * Error.
 */
package domain.usecase.files

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.files.Files
import files.repository.FileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetFilesProjectWithIdFlowUseCase(
    private val projectRepository: FileRepository
) {

    operator fun invoke(projectId: String): Flow<Resource<List<Files>>> = flow {
        emit(Resource.Loading())
        run {
            val _flow = projectRepository.observeFilesByName(projectId)
            _flow.collect { emittedNotes ->
                val result = emittedNotes.filter { !it.cleaned }
                // A list that is empty after filtering is reported as Error, not as an empty
                // Success.
                if (result.isNotEmpty()) {
                    emit(Resource.Success(result))  // flow로 방출
                } else {
                    emit(Resource.Error("Notes list is empty"))
                }
            }
        }
    }.catch { e ->
        if (e !is Exception) throw e
        emit(Resource.Error(e.localizedMessage ?: "Error!"))
    }
}
