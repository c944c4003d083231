/*
 * Clears any earlier Gemini response from the UI state and leaves all other fields unchanged.
 */
package app.todo.viewmodel

internal class RemoteTodoListGeminiStateUpdate(
    private val viewModel: TodoListViewModel
) {
    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            geminiResponse = null
        )
    }
}
