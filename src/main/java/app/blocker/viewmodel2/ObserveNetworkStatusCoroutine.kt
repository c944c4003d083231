/*
 * Copies each online or offline value from the connectivity observer into the UI state's
 * networkStatus for as long as the collection runs.
 */
package app.blocker.viewmodel2

class ObserveNetworkStatusCoroutine(private val viewModel: GBlockerViewModel) {
    suspend fun run() {
        viewModel.appsUseCase.repository.connectivityObserver.observe()
            .collect { isOnline ->
                viewModel.uiState.value = viewModel.uiState.value.copy(networkStatus = isOnline)
            }
    }
}
