/*
 * Collects the network monitor's connectivity flow and copies each emitted Boolean into the UI
 * state's networkStatus field.
 */
package app.pdf.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusObserver(private val viewModel: PDFViewModel) {
    suspend operator fun invoke() {
        // collect suspends while the flow keeps emitting, so invoke returns only when the flow
        // completes or throws.
        viewModel.networkMonitor.connectivityObserver.observe().collect(NetworkStatusCollector(viewModel))
    }

    class NetworkStatusCollector(private val viewModel: PDFViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                networkStatus = value
            )
        }
    }
}
