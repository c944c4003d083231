/*
 * Turns each plan Resource from the repository flow into an update of the view model's uiState.
 * emit hands the value to emitPlans, which takes idGenerator's lock, switches to the main
 * dispatcher and copies uiState with fields chosen by the Resource subtype. The unlock sits in
 * finally, so the lock is released even if the update throws or the coroutine is cancelled.
 */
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
        viewModel.idGenerator.lock()
        try{
                withContext(Dispatchers.Main) {
                    when (value) {
                        is Resource.Success -> viewModel.run {
                            // Null data on success still yields an empty list, and isEmpty stays
                            // false.
                            uiState.value = uiState.value.copy(
                                planListLive = value.data ?: emptyList(),
                                isLoading = false,
                                isEmpty = false,
                            )
                        }

                        is Resource.Error -> viewModel.run {
                            // Error clears the list and marks it empty; a null message is rendered
                            // by the template as "Error null".
                            uiState.value = uiState.value.copy(
                                planListLive = emptyList(),
                                isLoading = false,
                                isEmpty = true,
                                error = "Error ${value.message}",
                            )
                        }


                        is Resource.Loading -> viewModel.run {
                            // Loading only sets the flag, so the previous list and any earlier
                            // error stay in place.
                            uiState.value = uiState.value.copy(
                                isLoading = true,
                            )
                        }
                    }
                }
            } finally {
            viewModel.idGenerator.unlock()
        }
    }
}
