/*
 * Signs in with a Google ID token through sessionStore.repository, but only when uiState reports
 * the network as available. Each uiState change runs on the main dispatcher. Loading is shown
 * during the call, and then the signed-in user or an error message is stored.
 */
package app.join

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun JoinViewModel.signInWithGoogleSuspend(
    idToken: String
) {
    if (withContext(Dispatchers.Main) { uiState.value.networkStatus }) {
        withContext(Dispatchers.Main) {
            uiState.value = uiState.value.copy(signGoogleLoading = true)
        }
        when (val result = sessionStore.repository.signInWithGoogle(idToken)) {
            is Resource.Success -> withContext(Dispatchers.Main) {
                // signGoogleCompleted becomes true even when result.data is null, which leaves user
                // null.
                uiState.value = uiState.value.copy(
                    user = result.data as User?,
                    signGoogleCompleted = true,
                    signGoogleLoading = false
                )
                // onSignInSucceeded runs on IO in viewModelScope, so it does not block the
                // main-thread block and can outlive this call. reloadState runs straight after
                // without waiting for it.
                viewModelScope.launch(Dispatchers.IO) {
                    onSignInSucceeded()
                }
                reloadState()
            }

            is Resource.Error -> {
                val message = result.message ?: "Error"
                withContext(Dispatchers.Main) {
                    // The user is cleared, so a failed attempt leaves no earlier user in the
                    // state.
                    uiState.value = uiState.value.copy(
                        user = null,
                        error = message,
                        signGoogleLoading = false
                    )
                    Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show()
                }
            }

            is Resource.Loading -> withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(signGoogleLoading = true)
            }
        }
    }
}
