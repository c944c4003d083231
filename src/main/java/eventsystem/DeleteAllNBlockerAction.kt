/*
 * Passes each file record whose row id appears in ids to the event use case's createNote
 * concurrently, then signals the view model to close the event.
 */
package eventsystem

import app.data.files.FileRecord
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class DeleteAllNBlockerAction(
    private val blockers: List<FileRecord>,
    private val viewModel: EventSystemViewModel,
    private val ids: List<String>
) {

    suspend fun run() {
        coroutineScope {
            val items = blockers.map {
                async {
                    if (ids.contains(it.rowId.toString())) {
                        viewModel.eventUseCase.createNote(it)
                        // Each matched record adds one to errorCounter after its call returns.
                        viewModel.errorCounter.value = viewModel.errorCounter.value + 1
                    }
                }
            }
            items.awaitAll()
        }
        viewModel.closeEventSignal()
    }
}
