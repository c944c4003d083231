/*
 * Fetches the secure setting from the user repository and sets enableSecure in the UI state.
 * Errors are only logged and leave the state unchanged, and Loading does nothing.
 */
package app.join

import android.util.Log
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetPerformSecureCoroutine(private val viewModel: JoinViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.userRepository.fetchSecure()) {
            is Resource.Error -> Log.d("AAB PerformSecure", "PerformSecure: ${result.message}")
            is Resource.Loading -> Unit
            is Resource.Success -> {
                // Any non-null payload enables it, whatever its value; a null payload disables it.
                if (result.data != null) {
                    withContext(Dispatchers.Main) { viewModel.uiState.value = viewModel.uiState.value.copy(enableSecure = true) }
                } else {
                    withContext(Dispatchers.Main) { viewModel.uiState.value = viewModel.uiState.value.copy(enableSecure = false) }
                }
            }
        }
    }
}
