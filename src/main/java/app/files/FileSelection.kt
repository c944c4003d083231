package app.files

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** A file list that can pick files: whether it loads, whether it is in selection mode and the chosen paths. */
data class FilesState(
    val isLoading: Boolean = false,
    val isSelectionMode: Boolean = false,
    val selectedUris: List<String> = emptyList(),
)

sealed class FilesEvent {
    data object SelectionChanged : FilesEvent()
    data class AddSelection(val uri: String) : FilesEvent()
    data class RemoveSelection(val uri: String) : FilesEvent()
}

class FilesViewModel : ViewModel() {
    val uiState = mutableStateOf(FilesState())

    fun onEvent(event: FilesEvent) {
        val state = uiState.value
        uiState.value = when (event) {
            FilesEvent.SelectionChanged -> state.copy(isSelectionMode = true)
            is FilesEvent.AddSelection -> state.copy(selectedUris = state.selectedUris + event.uri)
            // Removing the last chosen file leaves selection mode.
            is FilesEvent.RemoveSelection -> (state.selectedUris - event.uri).let {
                state.copy(selectedUris = it, isSelectionMode = it.isNotEmpty())
            }
        }
    }
}
