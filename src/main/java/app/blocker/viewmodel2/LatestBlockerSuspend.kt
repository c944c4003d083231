/*
 * Watches the same blocker flow as the list loader but keeps only its first entry, copying that
 * entry and several of its fields into uiState. Each emission is applied under the view model's
 * lock on the main dispatcher. Error and Loading emissions leave the state untouched, so the last
 * successful values stay visible.
 */
package app.blocker.viewmodel2

import app.common.Resource
import app.schedule.StoredSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LatestBlockerSuspend(
    private val viewModel: GBlockerViewModel
) {
    suspend fun invoke() = viewModel.blockerUseCase.getAllBlockers(false, "Global_Blocker")
        .collect(LatestBlockerFlowCollector(viewModel))

    private class LatestBlockerFlowCollector(
        private val viewModel: GBlockerViewModel
    ): FlowCollector<Resource<List<StoredSettings>>> {
        override suspend fun emit(value: Resource<List<StoredSettings>>) {
            // State updates are serialized through the view model's lock and applied on the main thread
            viewModel.lock.withLock {
                withContext(Dispatchers.Main){
                    when(value) {
                        is Resource.Error -> {}
                        is Resource.Loading -> {}
                        is Resource.Success -> {
                            // A null or empty list clears only blockerSingle and keeps hardMode,
                            // notificationLimit, active and timeLimitModel from the previous
                            // state. Otherwise the first entry fills them: repeating becomes
                            // hardMode, starred becomes notificationLimit, pinned becomes active
                            // and repeatType becomes timeLimitModel.
                            viewModel.uiState.value = if (value.data.isNullOrEmpty()) {
                                viewModel.uiState.value.copy(blockerSingle = null)
                            } else viewModel.uiState.value.copy(
                                blockerSingle = value.data?.firstOrNull(),
                                hardMode = value.data!!.firstOrNull()!!.repeating!!,
                                notificationLimit = value.data?.firstOrNull()?.starred!!,
                                active = value.data!!.firstOrNull()!!.pinned,
                                timeLimitModel = value.data!!.firstOrNull()!!.repeatType
                            )
                        }
                    }
                }
            }
        }
    }
}
