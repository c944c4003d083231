/*
 * While the app is online at call time, checks e-mail verification repeatedly and stores each
 * result in uiState.verificationCompleted.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun AIChatsViewModel.listenVerificationEmailManual() {
    val networkStatus = withContext(Dispatchers.Main) {
        uiState.value.networkStatus
    }
    // When the app is offline at call time, no check is made.
    if (networkStatus) {
        // Poll the verification state until the e-mail has been confirmed
        while (uiState.value.verificationCompleted.not()) {
            // The loop ends only once verificationCompleted becomes true.
            val isVerified = verificationUseCase.repository.checkEmailVerification()
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(
                    verificationCompleted = isVerified
                )
            }
            // This pause keeps checks at least 500 ms apart.
            delay(500)
        }
    }
}
