/*
 * Collects the blocker list flow from the view model's use case and turns each Resource emission
 * into a new uiState. invoke hands the flow a private collector. Each emission takes the view
 * model's lock, switches to the main dispatcher, then replaces uiState with a copy that reflects
 * loading, error or success.
 */
package app.blocker.viewmodel2

import app.common.Resource
import app.schedule.StoredSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GetBlockersSuspend(
    private val viewModel: GBlockerViewModel
) {
    /**
     * Returns only when the flow completes or the calling coroutine is cancelled, so callers stay
     * suspended while updates keep arriving.
     */
    suspend fun invoke() = viewModel.blockerUseCase.getAllBlockers(false, "Global_Blocker")
        .collect(BlockersFlowCollector(viewModel))

    private class BlockersFlowCollector(
        private val viewModel: GBlockerViewModel
    ): FlowCollector<Resource<List<StoredSettings>>> {
        override suspend fun emit(value: Resource<List<StoredSettings>>) {
            // State updates are serialized through the view model's lock and applied on the main thread
            viewModel.lock.withLock {
                withContext(Dispatchers.Main){
                    when(value) {
                        is Resource.Error -> {
                            // An error stops loading and empties the list, so entries from an
                            // earlier success are not left on screen next to the error text.
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                                isLoading = false,
                                error = "Error ${value.message}",
                                blockListLive = emptyList()
                            )
                        }
                        is Resource.Loading -> {
                            // Only the loading flag changes here, so the list and error from the
                            // previous emission stay in place while loading.
                            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
                        }
                        is Resource.Success -> {
                            // Success with null data shows an empty list, and any earlier error
                            // text is cleared.
                            viewModel.uiState.value = viewModel.uiState.value.copy(
                               isLoading = false,
                               error = "",
                               blockListLive =  value.data ?: emptyList()
                            )
                        }
                    }
                }
            }
        }
    }
}
