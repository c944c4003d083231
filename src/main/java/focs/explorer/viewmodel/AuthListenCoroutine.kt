/*
 * Reads the network flag on the main thread; if online, collects the signed-in user flow and
 * passes each emitted user to AuthListener on the main thread.
 */
package focs.explorer.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthListenCoroutine (val viewModel: FocsExplorerViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        // Offline, it returns immediately without collecting.
        if (networkStatus) {
            val user = viewModel.repositoryHolder.repository.observeSignedIn()
            user.collect { authenticatedUser ->
                withContext(Dispatchers.Main) {
                    AuthListener(viewModel, null, authenticatedUser).invokeSuspend(Unit)
                }
            }
        }

    }
}
