/*
 * Turns one resource into a copied UI state that sets the blocker list, the empty flag and, on
 * failure, the error text.
 */
package app.projects.importing

import app.common.Resource
import app.schedule.StoredSettings

class ProjectBlockerStateUpdate(
    private val resource: Resource<List<StoredSettings>>,
    private val viewModel: ProjectListViewModel
) {
    operator fun invoke() {
        val state = viewModel.uiState.value
        when (resource) {
            is Resource.Success -> {
                // The flag follows the outcome, not the list size: a success with null or empty
                // data gives an empty blockerList with blockerListIsEmpty false.
                viewModel.uiState.value = state.copy(
                    blockerList = resource.data
                        ?.filter(StoredSettings::deleted)
                        ?: emptyList(),
                    blockerListIsEmpty = false
                )
            }
            is Resource.Error -> {
                // An error sets the flag to true and keeps the previous blockerList; a null
                // message becomes "Error".
                viewModel.uiState.value = state.copy(
                    blockerListIsEmpty = true,
                    error = resource.message ?: "Error"
                )
            }
            else -> {}
        }
    }
}
