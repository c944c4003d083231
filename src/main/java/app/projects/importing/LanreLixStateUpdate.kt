/*
 * Maps one resource to a copied UI state that changes only lanreLixList or error.
 */
package app.projects.importing

import app.common.Resource
import app.data.files.FileRecord

class LanreLixStateUpdate(
    private val resource: Resource<List<FileRecord>>,
    private val viewModel: ProjectListViewModel
) {
    operator fun invoke() {
        val state = viewModel.uiState.value
        when (resource) {
            is Resource.Success -> {
                viewModel.uiState.value = state.copy(
                    lanreLixList = resource.data
                        ?.filter(FileRecord::isDeleted)
                        ?: emptyList()
                )
            }
            is Resource.Error -> {
                // A null message becomes "Error"; any other variant leaves the state as it was.
                viewModel.uiState.value = state.copy(error = resource.message ?: "Error")
            }
            else -> {}
        }
    }
}
