/*
 * Mirrors sign-in state into the view model's loading flag while the stored network status is
 * online. Reads of that status and each flag update switch to the main dispatcher.
 */
package app.projects.importing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ListenAuthJob(private val viewModel: ProjectListViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (ListenAuthNetworkStatus(viewModel)()) {
            // Suspends for as long as the sign-in flow runs. A true emission sets the flag and a
            // false one clears it.
            viewModel.userRepository.repository.observeSignedIn().collect(ListenAuthCollector(viewModel))
        }
    }

    private class ListenAuthNetworkStatus(private val viewModel: ProjectListViewModel) {
        suspend operator fun invoke(): Boolean {
            return withContext(Dispatchers.Main) {
                viewModel._uiState.value.networkStatus
            }
        }
    }

    private class ListenAuthCollector(private val viewModel: ProjectListViewModel) :
        FlowCollector<Boolean> {
        override suspend fun emit(isAuthenticated: Boolean) {
            withContext(Dispatchers.Main) {
                viewModel.setLoadingFlag(isAuthenticated)
            }
        }
    }
}
