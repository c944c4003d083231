/*
 * Collects connectivity updates and writes each status into the UI state's networkStatus; a true
 * status also triggers reloadContent.
 */
package focs.explorer.viewmodel

// --- Network Status Observer ---
class NetworkStatusObserveCoroutine(val viewModel: FocsExplorerViewModel) {
    suspend operator fun invoke() {
        viewModel.networkMonitor.connectivityObserver.observe().collect { status ->
            viewModel.uiState.value = viewModel.uiState.value.copy(networkStatus = status)
            if (status) {
                viewModel.reloadContent()
            }
        }
    }
}
