/*
 * Deletes, concurrently through the to-do use case, every stored setting whose sort index appears
 * in ids, then signals the view model to close the event.
 */
package eventsystem

import app.schedule.StoredSettings
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class DeleteAllGAppBlockerAction(
    private val blockers: List<StoredSettings>,
    private val viewModel: EventSystemViewModel,
    private val ids: List<String>
) {

    suspend fun run() {
        coroutineScope {
            val items = blockers.map {
                async {
                    if (ids.contains(it.sortIndex.toString())) {
                        viewModel.todoUseCase.delete(it)
                        viewModel.errorCounter.value = viewModel.errorCounter.value + 1
                    }
                }
            }
            // A failed delete rethrows here, which skips the close signal below.
            items.awaitAll()
        }
        viewModel.closeEventSignal()
    }
}
