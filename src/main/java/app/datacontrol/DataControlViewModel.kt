package app.datacontrol

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repositoryholder.RepositoryHolder

class DataControlViewModel(private val cacheUseCase: RepositoryHolder, val uiState: MutableState<DataControlState>) {

    suspend fun deleteAccountFeedBack(message: String) {
        withContext(Dispatchers.Main) {
            // Set before the network check, so completion shows even when offline and nothing is
            // sent.
            uiState.value = uiState.value.copy(deleteAccountCompleted = true)
        }

        if (withContext(Dispatchers.Main) {
                uiState.value.networkStatus
            }) {
            cacheUseCase.cacheFacade.sendDeleteAccountFeedback(message).collect {
                withContext(Dispatchers.Main) {
                    // Each emitted result is handled on Main, where uiState is written.
                    DeleteAccountFeedbackContinuation(it, this@DataControlViewModel)
                }
            }
        }
    }
}
