/*
 * Saves a position and duration as strings on the open single file through
 * renameFileUseCase.upload, then sets both values in the UI state on the main thread.
 */
package app.chat.events

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePositionFiles(
    viewModel: FilesViewModel,
    progress: Float,
    duration: Long
) {
    // With no open file, only the UI state changes.
    viewModel.uiState.value.openFileSingle?.let {
        it.position = progress.toString()
        it.duration = duration.toString()
        viewModel.renameFileUseCase.upload(it)
    }
    withContext(Dispatchers.Main) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            position = progress,
            duration = duration)
    }
}
