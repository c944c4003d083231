/*
 * Sends a verification email through the repository reached via analyticsTracker, but only when
 * uiState reports the network as available. The uiState reads and writes switch to the main
 * dispatcher, while the repository call runs on the caller's context. The loading flag is set
 * before the call and cleared on success or error.
 */
package app.join

import android.widget.Toast
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JoinViewModel.sendVerificationEmailSuspend() {
    if (withContext(Dispatchers.Main) { uiState.value.networkStatus }) {
        withContext(Dispatchers.Main) {
            uiState.value = uiState.value.copy(sendVerificationMailLoading = true)
        }
        when (val result = analyticsTracker.repository.sendVerificationEmail()) {
            is Resource.Success -> {
                // A null payload counts as not sent, so sendVerificationMailCompleted stays false.
                val isSent = result.data ?: false
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        sendVerificationMailLoading = false,
                        sendVerificationMailCompleted = isSent
                    )
                }
            }

            is Resource.Error -> {
                val message = result.message ?: "Error"
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        error = message,
                        sendVerificationMailLoading = false
                    )
                    Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
                }
            }

            is Resource.Loading -> withContext(Dispatchers.Main) {
                // A Loading result keeps the flag on, and nothing in this function clears it
                // afterwards.
                uiState.value = uiState.value.copy(sendVerificationMailLoading = true)
            }
        }
    }
}
