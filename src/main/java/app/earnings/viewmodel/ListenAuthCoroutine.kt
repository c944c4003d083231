/*
 * Sets isLoading in the UI state. Then, when the network is reported available, it collects the
 * signed-in flow into ListenAuthCollector.
 */
package app.earnings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun listenAuthCoroutine(viewModel: EarningsCenterViewModel) {
    withContext(Dispatchers.Main) {
        // uiState is read and written on Main, as the collectors also do.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = true,
        )
    }
    val currentNetworkStatus = withContext(Dispatchers.Main) {
        viewModel.uiState.value.networkStatus
    }
    if (currentNetworkStatus) {
        viewModel.transactionRepository.repository.observeSignedIn().collect(ListenAuthCollector(viewModel))
    }
}
