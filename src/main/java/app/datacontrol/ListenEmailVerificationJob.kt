/*
 * Polls the repository's email verification check in a loop and copies each answer into
 * verificationCompleted in the UI state on the main thread. The network status is read only once
 * at the start; when offline, nothing is polled at all.
 */
package app.datacontrol

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * While online, polls the email verification status every 500 ms and stores it in the
 * UI state until the verification is marked as completed.
 */
class ListenEmailVerificationJob(private val viewModel: DataControlViewModel) {
    suspend fun listenVerificationEmailManual() {
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        if (networkStatus) {
            while (true) {
                // This reads back the flag written below on each pass, so a true answer ends the
                // loop on the next check.
                if (!viewModel.uiState.value.verificationCompleted) {
                    val verificationCompletedFlow = viewModel.encryptUseCase.repository.checkEmailVerification()
                    withContext(Dispatchers.Main) {
                        if (verificationCompletedFlow) {
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                                verificationCompleted = true,
                            )
                        } else {
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                                verificationCompleted = false,
                            )
                        }
                    }
                    // Waits 500 ms between checks. As long as the answer stays false, polling
                    // continues without limit.
                    delay(500)
                } else {
                    break
                }
            }

        }
    }

}
