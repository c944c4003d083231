package focs.explorer.viewmodel

/**
 * Both fields and flags reset together so no stale summary shows.
 */
class ClearWebLoadingState(private val viewModel: FocsExplorerViewModel) {
    // Clears the previous summary output and shows the loading state
    suspend fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            summaryText = "",
            streamedText = "",
            isLoading = true,
            isSummaryDone = false
        )
    }
}
