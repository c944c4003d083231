/*
 * Sets isDocumentReceived to true in the view model's UI state; InsertImportFiles runs it on the
 * main dispatcher before importing files.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class MarkImportStarted(
    private val viewModel: AIChatsViewModel
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        var uiState = viewModel.uiState
        uiState.value = uiState.value.copy(
            isDocumentReceived = true
        )
    }
}
