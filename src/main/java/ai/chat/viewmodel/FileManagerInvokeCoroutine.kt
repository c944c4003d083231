/*
 * Loads the secret key from fileManager and stores it in the UI state on success.
 */
package ai.chat.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AIChatsViewModel.fileManagerInvokeCoroutine() {
    val result = fileManager.initSecretKey()
    when (result) {
        is Resource.Success -> {
            // initSecretKey runs on the caller's dispatcher; only the state write switches to
            // Main.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(secretKey = result.data)
            }
        }
        is Resource.Error -> {

        }
        is Resource.Loading -> {}
    }
}
