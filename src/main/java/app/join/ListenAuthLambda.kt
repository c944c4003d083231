/*
 * Starts auth-state listening only when the network flag, which is read on Main, is true.
 */
package app.join

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *    Collects the auth status when the network is available.
 */
class ListenAuthLambda(private val viewModel: JoinViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            viewModel.uiState.value.networkStatus
        }
        if (networkStatus) {
            // Suspends invoke until the flow completes; each value is applied on Main before the
            // next one is taken.
            viewModel.inputValidator.repository.observeSignedIn().collect(ListenAuthCollector(viewModel))
        }
    }
}
