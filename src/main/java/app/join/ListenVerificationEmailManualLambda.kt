/*
 * Polls the repository for email verification, but only if the network flag is true when polling
 * starts. Each result is written to uiState on Main. A positive result also launches
 * EmailVerifiedUpdate on IO in viewModelScope, and the loop does not wait for it.
 */
package app.join

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListenVerificationEmailManualLambda(private val viewModel: JoinViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        if (networkStatus) {

            // Poll the verification status every 500 ms until it is completed.
            while (!viewModel.uiState.value.verificationCompleted) {
                val myResource: Boolean = viewModel.scope.repository.checkEmailVerification()



                withContext(Dispatchers.Main) {

                    if (myResource) {

                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            verificationCompleted = true,
                        )

                        // The update starts only once, because the loop ends right after the flag
                        // turns true.
                        viewModel.viewModelScope.launch(Dispatchers.IO){
                            EmailVerifiedUpdate(viewModel)()
                        }
                    } else {
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            verificationCompleted = false,
                        )
                    }
                }
                // The loop condition is checked after this delay. With results false, false, true
                // there are three checks, one launch and 1.5 s of delay in all.
                delay(500)
            }

        }

    }
}
