/*
 * Marks the notes whose ids appear in ids as cleaned and hands them concurrently to addNote on the
 * delete-project use case, then signals the view model to close the event.
 */
package eventsystem

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DeleteAllNoteAction(
    private val notes: List<Note>,
    private val viewModel: EventSystemViewModel,
    private val ids: List<String>
) {

    suspend fun run() {

        coroutineScope {
            withContext(Dispatchers.Main) {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(deleteStatusAnimation = true, transactionActive = true)
            }
            // Non-matching notes still get a job, which finishes at once without changes.
            val items = notes.map {
                async {
                    if (ids.contains(it.id.toString())) {
                        it.cleaned = true
                        viewModel.deleteProjectUseCase.addNote(it)
                        viewModel.errorCounter.value = viewModel.errorCounter.value + 1
                    }
                }
            }
            items.awaitAll()
        }
        // Reached only after coroutineScope returns, when every job is done.
        viewModel.closeEventSignal()
    }
}
