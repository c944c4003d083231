/*
 * Resets import state in the view model's UI state: isDocumentReceived becomes false and the
 * added-file URI list becomes empty.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class ClearImportState(
    private val viewModel: AIChatsViewModel
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(
            isDocumentReceived = false,
            uriListAddFilesChats = emptyList()
        )
    }
}
