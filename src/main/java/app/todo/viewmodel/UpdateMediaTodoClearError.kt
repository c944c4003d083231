/*
 * Copies the UI state with isLoading set to true, leaving the other fields unchanged.
 */
package app.todo.viewmodel

internal class UpdateMediaTodoClearError(
    private val viewModel: TodoListViewModel
) {

    operator fun invoke() {
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isLoading = true)
    }
}
