/*
 * Logs a user in through the repository and mirrors the result in uiState. Every state write
 * happens inside withContext(Dispatchers.Main), while loginUser runs on the caller's dispatcher.
 * When the network flag is false, no state changes and no request is made.
 */
package app.join

import android.widget.Toast
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogInLambda(
    private val viewModel: JoinViewModel, private val email: String, private val password: String,
) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {

            viewModel.uiState.value.networkStatus
        }
        if (networkStatus) {

            // Set before the request, so loginLoading stays true for the whole time loginUser is
            // suspended.
            withContext(Dispatchers.Main) {

                viewModel.uiState.value = viewModel.uiState.value.copy(
                    loginLoading = true,
                )
            }

            val myResource: Resource<User?> = viewModel.preferences.repository.loginUser(
                email, password
            )

            when (myResource) {
                is Resource.Success -> {

                    withContext(Dispatchers.Main) {

                        // The data may be null, since the resource holds User?, yet logInCompleted
                        // is still set to true.
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            user = myResource.data,
                            loginLoading = false,
                            logInCompleted = true,
                        )
                    }

                }
                is Resource.Error -> {

                    withContext(Dispatchers.Main) {

                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            user = null,
                            error = myResource.message ?: "Error",
                            loginLoading = false,
                            logInCompleted = false,
                        )
                        // The toast is built on Main because it needs a thread with a Looper. It
                        // shows the same text as the error field, or "Error" when the message is
                        // null.
                        Toast.makeText(
                            viewModel.hostContext,
                            myResource.message ?: "Error",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
                is Resource.Loading -> {

                    withContext(Dispatchers.Main) {

                        // A Loading result keeps loginLoading true and leaves logInCompleted
                        // unchanged.
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            loginLoading = true,
                        )
                    }
                }

            }
        }
    }
}
