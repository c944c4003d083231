/*
 * Merges upload and attachment progress into uiState, but only while an import file is loading.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.flow.combine

suspend fun AIChatsViewModel.observeTaskProgress() {
    combine(
        uploadProgress,
        attachmentProgress
    ) { upload, attachment ->
        uiState.value.copy(
            currentTaskSize = upload,
            maxTaskSize = attachment
        )
    }.collect { newState ->
        if (uiState.value.isLoadingImportFile) {
            // Updates that arrive while no import is loading are dropped, not kept for later.
            uiState.value = newState
        }
    }
}
