/*
 * Watches connectivity and starts the work that needs a connection whenever the device comes
 * online. Each emission first notifies the view model, then stores the new status on the main
 * dispatcher, and only then starts the IO jobs. Because of this order, jobs that read
 * networkStatus see the value that was just emitted.
 */
package app.projects.importing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObserveNetworkStatusJob(private val viewModel: ProjectListViewModel)  {

    suspend operator fun invoke() {
        // Suspends until the network flow completes. Each call creates one collector, and so one
        // authJob slot.
        viewModel.getUserUseCase.repository.observeNetworkStatus().collect(NetworkStatusCollector(viewModel))
    }

    private class NetworkStatusCollector(private val viewModel: ProjectListViewModel) :
        FlowCollector<Boolean> {
        /**
         * Held per collector so that a later online emission can cancel the previous sign-in
         * listener. An offline emission leaves it running.
         */
        private var authJob: Job? = null

        override suspend fun emit(isNetworkOnline: Boolean) {
            viewModel.onNetworkStatusChanged()
            withContext(Dispatchers.Main) {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    networkStatus = isNetworkOnline
                )
            }
            // Each online emission launches five new coroutines. The auth collector of an earlier
            // emission is cancelled first, so only one auth collector is active at a time.
            if (isNetworkOnline) {
                // Start the jobs that need a connection
                authJob?.cancel()
                authJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ListenAuthJob(viewModel)(this)
                }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    SyncProjectsJob(viewModel)()
                }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    UserLoader(viewModel).load()
                }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ListenVerificationEmailJob(viewModel)(this)
                }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    updateAppControl(viewModel)
                }
            }
        }
    }
}
