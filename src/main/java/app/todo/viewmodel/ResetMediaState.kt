/*
 * Sets isLoading to true and keeps all other uiState fields.
 */
package app.todo.viewmodel

fun TodoListViewModel.resetMediaState() {
    uiState.value = uiState.value.copy(
        isLoading = true
    )
}
