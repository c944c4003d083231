package app.join

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkMonitor

/**
 * Observes network status changes. On every change the integrity check is run again and the
 * status is stored in the UI state; when the network is online the state is reloaded.
 */
class NetworkStatusObserver(private val viewModel: JoinViewModel) {
    suspend fun observe() {
        val flow = viewModel.validator.connectivityObserver.observe()
        // Every emission, online or offline, recomputes the signing hash and reruns the integrity
        // check; collect suspends until the flow ends.
        flow.collect { isOnline ->
            val signingHash = viewModel.computeSigningHash(viewModel.hostContext)
            // The check is launched on the IO dispatcher so it does not hold up handling of the
            // next status.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                checkAppIntegrity(viewModel, signingHash)
            }
            viewModel.uiState.value = viewModel.uiState.value.copy(networkStatus = isOnline)
            // Reload runs only after the new status is stored.
            if (isOnline) viewModel.reloadState()
        }
    }
}
