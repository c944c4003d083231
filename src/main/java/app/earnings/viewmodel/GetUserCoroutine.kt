/*
 * Collects the user flow from priceRepository into GetUserCollector, but only when the UI state
 * reports the network as available.
 */
package app.earnings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getUserCoroutine(viewModel: EarningsCenterViewModel) {
    val currentNetworkStatus = withContext(Dispatchers.Main) {
        viewModel.uiState.value.networkStatus
    }
    if (currentNetworkStatus) {
        viewModel.priceRepository.getUser().collect(GetUserCollector(viewModel))
    }
}
