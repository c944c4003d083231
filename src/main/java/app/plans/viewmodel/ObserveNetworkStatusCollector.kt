/*
 * Mirrors every connectivity emission into the UI state's networkStatus. On each online emission
 * it starts a fresh IO coroutine in viewModelScope, which collects the signed-in flow and runs a
 * ListenAuthCoroutine through runJob on the main dispatcher for each auth state.
 */
package app.plans.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObserveNetworkStatusCollector(
    private val viewModel: PlansViewModel,
) {

    /**
     * Reassigned only on online emissions, so an offline emission leaves the last auth-observing
     * coroutine still collecting.
     */
    private var authJob: Job? = null

    suspend fun collect() {
        viewModel.reminderManager
            .connectivityObserver.observe()
            .collect { networkStatus ->
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    networkStatus = networkStatus
                )
                // Only online emissions start auth observation; each one replaces the previous
                // auth coroutine in viewModelScope.
                if (networkStatus) {
                    authJob?.cancel()
                    authJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // The flag is read again on the main dispatcher because a later emission
                        // may have turned it off before this coroutine starts.
                        val local = withContext(Dispatchers.Main) {
                            viewModel.uiState.value.networkStatus
                        }
                        if (!local) return@launch

                        viewModel.generationService.repository
                            .observeSignedIn()
                            .collect { fetchedAuthState ->
                                withContext(Dispatchers.Main) {
                                    viewModel.runJob(ListenAuthCoroutine(viewModel, null, fetchedAuthState))
                                }
                            }
                    }
                }
            }
    }
}
