/*
 * Repeatedly asks the repository whether the email is verified and copies each answer into the
 * view model's UI state until it turns true.
 */
package app.notes.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VerificationPoller(private val viewModel: NoteEditorViewModel) {
    suspend fun run() {
        val online = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        // Offline at start means no polling at all.
        if (!online) return

        while (!viewModel.uiState.value.verificationCompleted) {
            val verified = viewModel.userRepository.repository.checkEmailVerification()
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(verificationCompleted = verified)
            }
            delay(500)
        }
    }
}
