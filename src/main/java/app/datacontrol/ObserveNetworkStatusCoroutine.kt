package app.datacontrol

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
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
    override suspend fun emit(value: Boolean) {

        // Every emission, true or false, is copied into the UI state.
        viewModel.uiState.value = viewModel.uiState.value.copy(networkStatus = value)

        // Each true emission launches a separate ListenAuthJob on IO, so repeated true values
        // start repeated jobs.
        if (value) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ListenAuthJob(viewModel).listenAuth()
            }
        }

    }
}
