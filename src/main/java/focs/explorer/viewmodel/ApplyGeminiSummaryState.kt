/*
 * Clears the summary text and sets the page title in the UI state, then passes the summary and
 * sourceKey to requestAnalysisStream.
 */
package focs.explorer.viewmodel

class ApplyGeminiSummaryState(
    private val viewModel: FocsExplorerViewModel,
    private val title: String,
    private val summary: String,
    private val sourceKey: String
) {
    suspend fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(summaryText = "", webTitle = title)
        viewModel.requestAnalysisStream(summary, sourceKey)
    }
}
