package app.todo.viewmodel

import app.common.Resource

internal class UpdateMediaTodoErrorState(
    private val viewModel: TodoListViewModel,
    private val resource: Resource<String>
) {

    operator fun invoke() {
        // Resource must be a Resource.Error, or the cast throws; a null message becomes "Error!".
        viewModel.mutableUiState.value =
            viewModel.mutableUiState.value.copy(error = (resource as Resource.Error).message ?: "Error!")
    }
}
