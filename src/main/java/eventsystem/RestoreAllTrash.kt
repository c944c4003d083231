/*
 * Restores the trash items whose ids appear in mp, starting one async per item in the caller's
 * scope and feeding the view model's counters from each restore's progress and finish callbacks.
 * The event signal is closed only after every item's coroutine has completed.
 */
package eventsystem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import trash.item.TrashItem

suspend fun CoroutineScope.restoreAllTrash(
    data: List<TrashItem>,
    viewModel: EventSystemViewModel,
    mp: List<String>
) {
    data.map {
        async {
            // Items whose ids are not in mp complete at once and do no work.
            if (it.id in mp) {
                // The use case starts its own child job in this scope; wait for it to finish
                viewModel.fileUseCase(
                    scope = this,
                    item = it,
                    onProgress = {
                        viewModel.restoreCounter.value = viewModel.restoreCounter.value + it
                    },
                    onFinish = {
                        viewModel.pendingCounter.value = viewModel.pendingCounter.value + 1
                    }
                ).join()
                viewModel.errorCounter.value = viewModel.errorCounter.value + 1
            }
        }
    }.awaitAll()
    viewModel.closeEventSignal()
}
