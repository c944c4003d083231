/*
 * Sets the view model's UI state to loading, leaving every other field unchanged.
 */
package app.todo.viewmodel

internal class InsertTodoDoneStateUpdate(
    private val viewModel: TodoListViewModel
) {
    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = true
        )
    }
}
