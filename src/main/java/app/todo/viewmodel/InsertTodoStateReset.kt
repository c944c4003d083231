/*
 * Copies the shared UI state with isLoading set to true and keeps all other fields as they were.
 */
package app.todo.viewmodel

internal class InsertTodoStateReset(
    private val viewModel: TodoListViewModel
) {
    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = true
        )
    }
}
