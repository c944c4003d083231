/*
 * Copies each connectivity value emitted by a flow into the view model's UI state as its network
 * status.
 */
package app.notes.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NetworkStatusCollector constructor(private val viewModel: NoteEditorViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.uiState.value = viewModel.uiState.value.copy(networkStatus = value)
    }
}
