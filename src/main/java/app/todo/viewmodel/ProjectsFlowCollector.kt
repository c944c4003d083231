/*
 * Applies each projects-flow emission to the move-project part of the UI state. The view model's
 * mutex is held while the update runs on the main dispatcher, so state writes from overlapping
 * emissions do not interleave. Loading and Error both hide the list, and only Success shows it.
 */
package app.todo.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class ProjectsFlowCollector(
    private val viewModel: TodoListViewModel,
    private val project: Project
) : FlowCollector<Resource<List<Project>?>> {
    // Emissions are handled one at a time under the view model's lock
    override suspend fun emit(value: Resource<List<Project>?>) = viewModel.mutex.withLock {
        withContext(Dispatchers.Main) {
            when (value) {
                is Resource.Success -> {
                    // Other editable projects, pinned ones first
                    val data = value.data
                        ?.reversed()
                        ?.filter { it.id != project.id && it.editable }
                        ?.sortedBy { !it.pin }
                        ?: emptyList<Project>()

                    // Example: with data [A, B pinned, C], all editable, and A as the current
                    // project, reversing gives [C, B, A] and the filter drops A. The stable sort
                    // on !pin then gives [B, C], because false sorts first. Null data yields an
                    // empty list.
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        moveProjectList = data,
                        hideMoveProjectList = false,
                        isLoading = false
                    )
                }
                is Resource.Loading -> {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        hideMoveProjectList = true,
                        isLoading = true
                    )
                }
                is Resource.Error -> {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        hideMoveProjectList = true,
                        isLoading = false,
                        error = value.message ?: "Error"
                    )
                }
            }
        }
    }
}
