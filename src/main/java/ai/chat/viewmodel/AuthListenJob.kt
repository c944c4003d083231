/*
 * Collects signed-in changes and passes each one to ListenAuthUpdate on the main dispatcher.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AIChatsViewModel.listenAuth() {
    val networkStatus = withContext(Dispatchers.Main) {
        uiState.value.networkStatus
    }
    // The network flag is read only once, so if the app is offline at call time nothing is
    // collected, even after it reconnects.
    if (networkStatus) {
        authStateUseCase.repository.observeSignedIn().collect { isAuthenticated ->
            withContext(Dispatchers.Main) {
                ListenAuthUpdate(this@listenAuth, null, isAuthenticated).invokeSuspend(Unit)
            }
        }
    }
}
