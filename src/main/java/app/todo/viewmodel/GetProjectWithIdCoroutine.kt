/*
 * Fetches one project by id and writes the result into the view model's UI state, doing each write
 * on the main dispatcher. On success it also launches an IO coroutine on viewModelScope that
 * collects the projects flow for that project, and returns without waiting for it.
 */
package app.todo.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun getProjectWithIdCoroutine(viewModel: TodoListViewModel, projectId: Int) {
    val response: Resource<Project> = viewModel.getProjectWithIdUseCase.fetchProject(projectId)
    when (response) {
        is Resource.Loading -> {
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isProjectLoading = true
                )
            }
        }
        is Resource.Success -> {
            withContext(Dispatchers.Main) {
                // When data is null, each field keeps its previous value, except signature, which
                // is always replaced and becomes null when missing or empty.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    projectSingle = response.data ?: viewModel.uiState.value.projectSingle,
                    randomColor = response.data?.colorRandom ?: viewModel.uiState.value.randomColor,
                    editable = response.data?.editable ?: viewModel.uiState.value.editable,
                    signature = response.data?.signature?.takeIf { it.isNotEmpty() }
                )
            }

            // Falls back to the projectSingle already held in state when data is null.
            val project = response.data ?: viewModel.uiState.value.projectSingle
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                getProjectsFlowCoroutine(viewModel, project)
            }
        }
        is Resource.Error -> {
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    error = response.message ?: "Error!"
                )
            }
        }
    }
}
