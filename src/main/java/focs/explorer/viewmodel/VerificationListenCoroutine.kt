/*
 * While online at the start, polls email verification every 500 ms and writes each result into
 * verificationCompleted on the main thread until it becomes true.
 */
package focs.explorer.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VerificationListenCoroutine (val viewModel: FocsExplorerViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        // If offline when called, no check is ever made.
        if (networkStatus) {
            while (true) {
                // A true result written in one pass is seen here on the next pass, after the 500
                // ms delay, and ends the loop.
                if (viewModel.uiState.value.verificationCompleted) {
                    break
                }
                val verificationStatus = viewModel.settingsStore.repository.checkEmailVerification()

                withContext(Dispatchers.Main) {
                    if (verificationStatus) {
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            verificationCompleted = true,
                        )
                    } else {
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            verificationCompleted = false,
                            )
                    }

                }
                delay(500)
            }

        }
    }
}
