package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * Applies one result of the projects stream to the UI state, as ProjectsFlowEffect does: the
 * projects with the pinned ones first, an error's message with an empty list, or the loading flag.
 */
internal class ApplyNetworkStatusCoroutine(private val result: Resource<*>, private val viewModel: ProjectListViewModel) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() {
        val state = viewModel.uiState
        when (result) {
            is Resource.Success -> state.value = state.value.copy(
                projectListLive = (result.data as List<Project>?).orEmpty().sortedBy { !it.pin },
                isLoading = false
            )
            is Resource.Error -> state.value = state.value.copy(
                projectListLive = emptyList(),
                isLoading = false,
                error = result.message ?: "Error"
            )
            else -> state.value = state.value.copy(isLoading = true)
        }
    }
}
