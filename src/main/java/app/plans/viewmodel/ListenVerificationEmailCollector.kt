/*
 * Polls the repository every half second for email verification while the network was online at
 * start, and records each answer in the UI state until verification is reported complete.
 */
package app.plans.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ListenVerificationEmailCollector(
    private val viewModel: PlansViewModel,
) {

    suspend fun collect() {
        val isNetworkAvailable = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        if (!isNetworkAvailable) return

        // The flag is checked before the first poll, so an already completed state skips polling
        // entirely; otherwise an unverified result keeps the loop running as long as its coroutine
        // lives.
        while (!viewModel.uiState.value.verificationCompleted) {
            val isVerified = viewModel.projectStore.repository.checkEmailVerification()
            withContext(Dispatchers.Main) {
                if (isVerified) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        verificationCompleted = true
                    )
                } else {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        verificationCompleted = false
                    )
                }
            }
            delay(500L)
        }
    }
}
