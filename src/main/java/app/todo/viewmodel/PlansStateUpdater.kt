/*
 * Turns one plan-list Resource into a copy of the view model's uiState and writes that copy back.
 */
package app.todo.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

class PlansStateUpdater(
    private val viewModel: TodoListViewModel,
    private val result: Resource<List<Plan>>,
) {
    fun update() {
        val state = viewModel.uiState.value
        // Loading only sets isDataLoading. Error sets isError and uses "Error!" when the message
        // is null. Success swaps in the plans, with null data giving an empty list, and clears
        // isError. Neither Error nor Success resets isDataLoading.
        viewModel.uiState.value = when(result) {
            is Resource.Loading -> state.copy(isDataLoading = true)
            is Resource.Error -> state.copy(
                isError = true,
                error = result.message ?: "Error!"
            )
            is Resource.Success -> state.copy(
                projectRelatedPlansLive = result.data ?: emptyList(),
                isError = false
            )
        }
    }
}
