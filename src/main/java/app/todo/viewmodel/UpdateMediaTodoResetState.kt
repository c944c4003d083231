/*
 * Marks the UI state as loading; BuildImageTodoJob calls it before encrypting an image.
 */
package app.todo.viewmodel

internal class UpdateMediaTodoResetState(
    private val viewModel: TodoListViewModel
) {

    operator fun invoke() {
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
            isLoading = true
        )
    }
}
