package app.earnings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks on demand whether the user's e-mail has been verified and stores the result in the state.
 */
internal class VerificationEmailCollector(private val viewModel: EarningsCenterViewModel) {
    suspend fun collect() {
        var isOffline = false
        // The network flag is read on the main thread.
        withContext(Dispatchers.Main){ isOffline = !viewModel.uiState.value.networkStatus }
        // Skips the call when offline, already verified, or no user is loaded.
        if (isOffline || viewModel.uiState.value.verificationCompletedStatus
            || viewModel.uiState.value.user == null
        ) return
        val verificationCompleted =
            viewModel.transactionRepository.repository.checkEmailVerification()
        withContext(Dispatchers.Main) {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(verificationCompletedStatus = verificationCompleted)
        }
    }
}
