/*
 * Sets the UI state flags on the main dispatcher, then concurrently archives each note whose id
 * appears in archivedNotes, and calls closeEventSignal only after every child finishes.
 */
package eventsystem

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.archiveAllNotes(
    notes: List<Note>,
    viewModel: EventSystemViewModel,
    archivedNotes: List<String>
) {
    withContext(Dispatchers.Main) {
        viewModel._uiState.value =
            viewModel._uiState.value.copy(deleteStatusAnimation = true, transactionActive = true)
    }


    notes.map { note ->
        async {
            // Ids are compared as strings, so id 7 matches the entry "7"; notes not in the list
            // are left untouched.
            val isArchived = archivedNotes.contains(note.id.toString())
            if (isArchived) {
                note.archive = true
                viewModel.deleteProjectUseCase.addNote(note)
                viewModel.errorCounter.value = viewModel.errorCounter.value + 1
            }
        }
    }.awaitAll()

    viewModel.closeEventSignal()

}
