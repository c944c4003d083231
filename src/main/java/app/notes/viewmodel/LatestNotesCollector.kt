/*
 * Watches the repository's notes flow and copies the first unpinned note into the view model's
 * uiState as noteSingle. collectLatestNotes passes each emission to a private collector. That
 * collector takes the view model's idGenerator lock and then switches to the main dispatcher, so
 * it reads and writes uiState while no other holder of that lock runs.
 */
package app.notes.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LatestNotesCollector(private val viewModel: NoteEditorViewModel) {

    private class LatestNotesEmitter(private val viewModel: NoteEditorViewModel) :
        FlowCollector<Resource<List<Note>>> {
        override suspend fun emit(noteResource: Resource<List<Note>>) {
            viewModel.idGenerator.withLock {
                withContext(Dispatchers.Main) {
                    // Error and Loading leave the state untouched, and a Success whose list is
                    // null, empty or all pinned keeps the previous noteSingle.
                    when (noteResource) {
                        is Resource.Success -> {
                            // First unpinned note, otherwise keep the current one
                            val updatedState = viewModel.uiState.value.copy(
                                noteSingle = noteResource.data?.firstOrNull { !it.pin }
                                    ?: viewModel.uiState.value.noteSingle,
                            )
                            viewModel.uiState.value = updatedState
                        }

                        is Resource.Error, is Resource.Loading -> Unit
                    }
                }
            }
        }
    }

    /**
     * Suspends while the flow keeps emitting and returns only when the flow completes.
     */
    suspend fun collectLatestNotes() {
        viewModel.noteRepository.getAllNotesFlow().collect(LatestNotesEmitter(viewModel))
    }
}
