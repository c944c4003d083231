/*
 * Only when UI state reports the network as available, this collects the repository's user flow
 * and passes each result, on the main thread, to GetUserContinuation.
 */
package app.datacontrol

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getUser(viewModel: FileImportViewModel) {
    if (withContext(Dispatchers.Main){ viewModel.uiState.value.networkStatus }) {
        viewModel.decryptUseCase.repository.getUser().collect { resultUser ->
        withContext(Dispatchers.Main) {
            GetUserContinuation(resultUser, viewModel.dataControl, null).invokeSuspend(Unit)
        }
        }
    }
}
