/*
 * Follows the repository's signed-in stream if the network is online when run starts, and keeps
 * the UI state's user in step with it. Signing in starts a separate IO job that loads the user,
 * and signing out clears the user.
 */
package app.blocker.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ListenAuthCoroutine(private val viewModel: GBlockerViewModel) {
    suspend fun run() {
        val networkStatus = withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }
        if (networkStatus) {
            viewModel.rulesUseCase.repository.observeSignedIn().collect { handleAuthState(it) }
        }
    }

    private suspend fun handleAuthState(isAuthenticated: Boolean) {
        // The view model's lock handles one auth event at a time. The user load is launched rather
        // than awaited, so the lock is released before the load finishes.
        viewModel.lock.withLock {
            withContext(Dispatchers.Main) {
                if (isAuthenticated) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        GetUserCoroutine(viewModel).run()
                    }
                } else viewModel.uiState.value = viewModel.uiState.value.copy(user = null)
            }
        }
    }
}
