/*
 * Unarchives, in parallel, the snapshots whose ids appear in mp, with one async per snapshot
 * calling updateArchive and feeding the view model's counters from its steps. The UI state is
 * flagged as mid-transaction before any work starts, and the event signal closes once all
 * coroutines finish.
 */
package eventsystem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import model.snapshot.ItemSnapshot

suspend fun CoroutineScope.unArchiveAll(
    data: List<ItemSnapshot>,
    viewModel: EventSystemViewModel,
    mp: List<String>
) {
    // withContext suspends until the main-thread write is done, so the flags are set before the
    // asyncs launch.
    withContext(Dispatchers.Main) {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(deleteStatusAnimation = true, transactionActive = true)
    }
    data.map {
        async {
            if (it.id in mp) {
                // The use case starts its own child job in this scope; wait for it to finish
                viewModel.projectUseCase.updateArchive(
                    scope = this,
                    request = it,
                    firstStep = {
                        viewModel.restoreCounter.value = viewModel.restoreCounter.value + it
                    },
                    finalStep = {
                        viewModel.pendingCounter.value = viewModel.pendingCounter.value + 1
                    }
                ).await()
                viewModel.errorCounter.value = viewModel.errorCounter.value + 1
            }
        }
    }.awaitAll()
    viewModel.closeEventSignal()
}
