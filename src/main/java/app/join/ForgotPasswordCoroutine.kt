/*
 * Sends a password reset email to the given address, but only when the UI state reports network.
 * The result is shown through the view model's UI state and a short toast. Reads and writes of
 * that state run on the main dispatcher, while the repository call runs in the caller's context.
 */
package app.join

import com.veldelix.focs.R
import android.widget.Toast
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ForgotPasswordCoroutine(private val viewModel: JoinViewModel, private val email: String) {
    suspend operator fun invoke() {
        val currentState = withContext(Dispatchers.Main) { viewModel.uiState.value }
        // When offline it returns without setting loading, showing a toast or calling the
        // repository.
        if (!currentState.networkStatus) return

        withContext(Dispatchers.Main) { viewModel.uiState.value = viewModel.uiState.value.copy(forgotPasswordLoading = true) }
        when (val result = viewModel.navigator.repository.sendPasswordResetEmail(email)) {
            is Resource.Error -> {
                withContext(Dispatchers.Main) {
                    // A null error message falls back to "Error" for both the state and the toast,
                    // and completion is reset to false.
                    viewModel.uiState.value = viewModel.uiState.value.copy(error = result.message ?: "Error", forgotPasswordLoading = false, forgotPasswordCompleted = false)
                    Toast.makeText(viewModel.hostContext, result.message ?: "Error", Toast.LENGTH_SHORT).show()
                }
            }
            is Resource.Loading -> {
                withContext(Dispatchers.Main) { viewModel.uiState.value = viewModel.uiState.value.copy(forgotPasswordLoading = true) }
            }
            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    // A null success payload counts as not completed, though the toast telling the
                    // user to check their email still shows.
                    viewModel.uiState.value = viewModel.uiState.value.copy(forgotPasswordLoading = false, forgotPasswordCompleted = result.data ?: false)
                    Toast.makeText(viewModel.hostContext, viewModel.hostContext.getString(R.string.check_your_email_to_create_new_password), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
