/*
 * Shows a failed insert's message, or "Error!" when it has none, and clears the web-video
 * selection.
 */
package app.todo.viewmodel

import app.common.Resource

internal fun TodoListViewModel.showInsertError(result: Resource<Long>) {
    // Callers must pass a Resource.Error, because any other result makes this cast throw.
    val error = (result as Resource.Error).message
    uiState.value = uiState.value.copy(
        error = error ?: "Error!",
        isWebVideoSelected = false,
    )
}
