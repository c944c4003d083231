/*
 * Mirrors the repository's notes flow into the view model's uiState as a notes list plus loading
 * and error flags. collectNotes passes each emission to a private collector. That collector takes
 * the view model's idGenerator lock and then switches to the main dispatcher, so reading uiState
 * and writing the copy built from it happen as one step.
 */
package app.notes.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NotesCollector(private val viewModel: NoteEditorViewModel) {

    private class NotesEmitter(private val viewModel: NoteEditorViewModel) :
        FlowCollector<Resource<List<Note>>> {
        override suspend fun emit(noteResource: Resource<List<Note>>) {
            viewModel.idGenerator.withLock {
                withContext(Dispatchers.Main) {
                    // Each branch below copies this single read, so all fields it does not name
                    // keep their values.
                    val currentState = viewModel.uiState.value

                    when (noteResource) {
                        is Resource.Success -> {
                            viewModel.uiState.value = currentState.copy(
                                notesListLive = noteResource.data ?: emptyList(),
                                isLoading = false,
                                isError = false,
                            )
                        }

                        is Resource.Error -> {
                            // A failure empties the list instead of keeping the earlier notes.
                            viewModel.uiState.value = currentState.copy(
                                notesListLive = emptyList(),
                                isLoading = false,
                                isError = true,
                                error = "Error ${noteResource.message}",
                            )
                        }

                        is Resource.Loading -> {
                            // Only isLoading changes here, so isError stays as it was until a
                            // later Success or Error changes it.
                            viewModel.uiState.value = currentState.copy(
                                isLoading = true
                            )
                        }
                    }
                }
            }
        }
    }


    suspend fun collectNotes() {
        viewModel.noteRepository.getAllNotesFlow().collect(NotesEmitter(viewModel))
    }
}
