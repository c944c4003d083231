package app.plans.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class PlansCollector(private val viewModel: PlansViewModel) : FlowCollector<Resource<List<Plan>>>{
    override suspend fun emit(
        value: Resource<List<Plan>>
    ) {
        emitPlans(value)
    }

    // UI state is updated on the main dispatcher while holding the view model's lock.
    private suspend fun emitPlans(value: Resource<List<Plan>>) {
        // Locked before switching to Main, with the unlock in finally, so cancellation or an
        // exception still releases it.
        viewModel.idGenerator.lock()
        try{
                withContext(Dispatchers.Main) {
                    when (value) {
                        is Resource.Success -> viewModel.run {
                            // Null data shows an empty list, but plans still count as loaded and
                            // the empty text stays hidden.
                            _uiState.value = _uiState.value.copy(
                                plans = value.data ?: emptyList(),
                                isLoadingVisible = false,
                                isPlansLoaded = true,
                                isEmptyTextVisible = false,
                            )
                        }

                        is Resource.Error -> viewModel.run {
                            // isPlansLoaded is left unchanged, so an error after a success keeps
                            // it true.
                            _uiState.value = _uiState.value.copy(
                                plans = emptyList(),
                                isLoadingVisible = false,
                                isEmptyTextVisible = true,
                                emptyText = "Error ${value.message}",
                            )
                        }


                        // Only the spinner changes; previously shown plans stay visible.
                        Resource.Loading -> viewModel.run {
                            _uiState.value = _uiState.value.copy(
                                isLoadingVisible = true,
                            )
                        }
                    }
                }
            } finally {
            viewModel.idGenerator.unlock()
        }
    }
}
