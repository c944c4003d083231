package app.datacontrol

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ObserveNetworkStatusCoroutine(
    private val viewModel: DataControlViewModel,
) {
    suspend fun invokeSuspend() {

        val networkMonitor = viewModel.scope
        // collect suspends for as long as the flow keeps emitting.
        networkMonitor.connectivityObserver.observe().collect(ObserveNetworkStatusCollector(viewModel))

    }
}

internal class ObserveNetworkStatusCollector(
    private val viewModel: DataControlViewModel,
) : FlowCollector<Boolean> {
    private var authJob: Job? = null

    override suspend fun emit(value: Boolean) {

        // Every emission, true or false, is copied into the UI state.
        viewModel.uiState.value = viewModel.uiState.value.copy(networkStatus = value)

        // A true emission launches a ListenAuthJob on IO unless one is still running, so repeated
        // true values do not start repeated jobs.
        if (value && authJob?.isActive != true) {
            authJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                ListenAuthJob(viewModel).listenAuth()
            }
        }

    }
}
