package app.todo.viewmodel

/**
 * Puts the UI into the loading state while the insert is still pending.
 */
internal fun TodoListViewModel.setLoadingFlag() {
    // Only isLoading changes, so the inputs stay for the pending insert.
    uiState.value = uiState.value.copy(
        isLoading = true
    )
}
