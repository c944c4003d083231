/*
 * Copies the two counters into the UI state as currentTaskSize and maxTaskSize, but only while an
 * import is loading.
 */
package app.chat.events

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun observeTaskProgress(
    viewModel: FilesViewModel
) {
    combine(viewModel.selectedIndex, viewModel.pendingIndex) { m1, m2 ->
        viewModel.uiState.value.copy(
            currentTaskSize = m1,
            maxTaskSize = m2
        )
    }.collect {
        // Each copy is built from the state when a counter changes, and is dropped if no import is
        // loading.
        if (viewModel.uiState.value.isLoadingImportFile) {
            viewModel.uiState.value = it
        }
    }

}
