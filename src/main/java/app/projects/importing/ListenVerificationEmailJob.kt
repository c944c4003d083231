/*
 * Checks once whether the signed-in user has verified their email and records the answer in the UI
 * state. The repository call runs on the caller's dispatcher, while the status read and the state
 * write run on the main dispatcher.
 */
package app.projects.importing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListenVerificationEmailJob(private val viewModel: ProjectListViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel._uiState
        val networkStatus = withContext(Dispatchers.Main) {
            VerificationNetworkStatus(viewModel).invoke()
        }

        // Skips the remote check when offline, when verificationCompletedStatus is already true,
        // or when no user is loaded.
        if (networkStatus
            && !state.value.verificationCompletedStatus
            && state.value.user != null
        ) {
            val emailVerified = viewModel.userRepository.repository.checkEmailVerification()
            withContext(Dispatchers.Main) {
                VerificationEmailStateUpdater(viewModel, emailVerified).invoke()
            }
        }
    }

    private class VerificationNetworkStatus(private val viewModel: ProjectListViewModel) {
        suspend operator fun invoke(): Boolean {
            return viewModel._uiState.value.networkStatus
        }
    }

    private class VerificationEmailStateUpdater(
        private val viewModel: ProjectListViewModel,
        private val emailVerified: Boolean,
    ) {
        suspend operator fun invoke() {
            val state = viewModel._uiState
            // A verified email sets verificationCompleted and clears verificationCompletedStatus.
            // An unverified one only clears verificationCompleted and leaves the status flag as it
            // was.
            if (emailVerified) {
                state.value = state.value.copy(
                    verificationCompleted = true,
                    verificationCompletedStatus = false
                )
            } else {
                state.value = state.value.copy(
                    verificationCompleted = false
                )
            }
        }
    }
}
