/*
 * Copies each Boolean the connectivity observer emits into networkStatus, which GetUserJob checks
 * before fetching.
 */
package archive

import kotlinx.coroutines.flow.FlowCollector

class ObserveNetworkJob(private val viewModel: ArchiveViewModel) {

    suspend fun observeNetworkStatus() {
        val monitor = viewModel.networkMonitor.connectivityObserver

        val status = monitor.observe()
        status.collect(NetworkStatusCollector(viewModel))
    }

    class NetworkStatusCollector(private val viewModel: ArchiveViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {

            // Unlike the other jobs, this write does not switch to the main dispatcher.
            viewModel.state.value =
                viewModel.state.value.copy(
                    networkStatus = value
                )
        }
    }

}
