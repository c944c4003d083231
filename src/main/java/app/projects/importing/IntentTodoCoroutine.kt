package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.projects.importing.ProjectListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntentTodoCoroutine(private val viewModel: ProjectListViewModel, private val id: Int) {
    suspend operator fun invoke() {
        when (val result = viewModel.getProjectWithID(id)) {
            is Resource.Error, is Resource.Loading -> {}
            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    IntentTodoStateCoroutine(viewModel, result).invoke()
                }
            }
        }
    }

    class IntentTodoStateCoroutine(private val viewModel: ProjectListViewModel, private val result: Resource.Success<Project>) {
        operator fun invoke() {
            // Both the project and its colorRandom must be non-null; if either is null, this
            // returns before the copy and uiState keeps its old value.
            viewModel.uiState.value = viewModel.uiState.value.copy(intentStartSignal = true, intentTodoProject = result.data ?: return, intentMoveColor = result.data?.colorRandom ?: return, intentType = "todo")
        }
    }
}
