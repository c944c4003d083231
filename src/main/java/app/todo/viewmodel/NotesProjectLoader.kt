/*
 * Collects one project's notes flow and copies each emitted result into the view model's UI state.
 * For every emission, emit takes the uiStateFlow lock, switches to the main dispatcher to apply
 * the update, and releases the lock in finally, even when the update throws or is cancelled.
 */
package app.todo.viewmodel

import app.common.Resource
import app.notes.flow.NotesByProjectIdFlow
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class NotesProjectLoader(
    private val viewModel: TodoListViewModel,
    private val projectId: String
) {
    suspend fun run() {
        val collector = NotesFlowCollector(viewModel)
        // collect suspends until the flow completes, so run only returns then.
        NotesByProjectIdFlow(viewModel.todoUseCases, projectId).collect(collector)
    }

    class NotesFlowCollector(
        private val viewModel: TodoListViewModel
    ) : FlowCollector<Resource<List<Note>>> {
        override suspend fun emit(value: Resource<List<Note>>) {
            collectNotesResult(value)
        }

        suspend fun collectNotesResult(result: Resource<List<Note>>) {
            // The lock is held across the dispatcher switch, so this update cannot interleave with
            // other code holding uiStateFlow's lock.
            viewModel.uiStateFlow.lock()
            try {
                withContext(Dispatchers.Main) {
                    NotesStateUpdater(viewModel, result).update()
                }
            } finally {
                viewModel.uiStateFlow.unlock()
            }
        }

        private class NotesStateUpdater(
            private val viewModel: TodoListViewModel,
            private val result: Resource<List<Note>>
        ) {
            fun update() {
                when (result) {
                    is Resource.Success -> {
                        // A Success with null data shows an empty list. isError is cleared here,
                        // but an isLoading flag set by an earlier Loading emission is not reset.
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            projectRelatedNotesLive = result.data ?: emptyList(),
                            isError = false
                        )
                    }
                    is Resource.Error -> {
                        // The notes already shown are kept. A null message becomes "Error!".
                        // isError is left alone: only the plan cards read it (they take no clicks
                        // while it is set), and a project without notes answers Error here.
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            error = result.message ?: "Error!"
                        )
                    }
                    is Resource.Loading -> {
                        // Only the loading flag changes, so notes and any error from earlier
                        // emissions stay visible.
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            isLoading = true
                        )
                    }
                }
            }
        }
    }
}
