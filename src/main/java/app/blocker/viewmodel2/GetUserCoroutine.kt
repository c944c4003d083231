/*
 * Loads the user into the view model's UI state when the network is online. Each Success emitted
 * by the repository's user stream replaces the stored user, and any other result is ignored.
 */
package app.blocker.viewmodel2

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserCoroutine(private val viewModel: GBlockerViewModel) {
    suspend fun run() {
        // The network status is read once, on the main thread, before collection starts. Going
        // offline later does not stop the collection.
        val networkStatus = withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }
        if (networkStatus) {
            viewModel.rulesUseCase.repository.getUser().collect { resource ->
                // Each user result is applied to the UI state on the main thread
                withContext(Dispatchers.Main) {
                    if (resource is Resource.Success) {
                        viewModel.uiState.value = viewModel.uiState.value.copy(user = resource.data)
                    }
                }
            }
        }
    }
}
