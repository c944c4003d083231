/*
 * Performs one sign-up attempt for JoinViewModel, touching its uiState only on Dispatchers.Main
 * while the repository call runs on the caller's dispatcher. It checks network status, marks
 * loading, calls signUp with the email, password and nickname, then records success, error or a
 * still-loading result.
 */
package app.join

import android.widget.Toast
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpContinuation(
    private val email: String,
    private val password: String,
    private val viewModel: JoinViewModel,
    private val nickname: String
){

    suspend fun run() {
        var user = User(email = email)

        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        // When offline, the attempt returns silently, without changing the loading or error state.
        if (!networkStatus) return

        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(signUpLoading = true)
        }

        // apply sets userName on the same User instance before it is passed to signUp.
        val onboarding = viewModel.apiClient.repository.signUp(
            user = user.apply { userName = nickname },
            password = password
        )
        when (onboarding) {
            is Resource.Success -> {
                // When the result data is null, verifyEmailSignal falls back to false.
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        verifyEmailSignal = onboarding.data ?: false,
                        signUpLoading = false,
                        signUpCompleted = true
                    )
                }
                // The reload is launched only after completion has been written to state.
                viewModel.reloadState()
                return
            }
            is Resource.Error -> {
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        error = onboarding.message ?: "Error",
                        signUpLoading = false
                    )
                    // The Toast is created inside the Main block because it needs a looper thread;
                    // a null message shows "Error".
                    Toast.makeText(
                        viewModel.hostContext,
                        onboarding.message ?: "Error",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            is Resource.Loading -> {
                // A Loading result leaves signUpLoading true, and nothing in this class clears it
                // afterwards.
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(signUpLoading = true)
                }
            }
        }
    }
}
