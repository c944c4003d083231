/*
 * Collects the repository's rules flow into GetRulesCollector, but only when the UI state reports
 * the network as available.
 */
package app.earnings.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getRulesCoroutine(viewModel: EarningsCenterViewModel) {
    val currentNetworkStatus = withContext(Dispatchers.Main) {
        viewModel.uiState.value.networkStatus
    }
    // When offline, nothing is collected and no state changes here.
    if (currentNetworkStatus) {
        viewModel.transactionRepository.repository.getRules().collect(GetRulesCollector(viewModel))
    }
}
