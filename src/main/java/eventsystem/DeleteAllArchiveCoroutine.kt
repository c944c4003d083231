/*
 * Deletes the archived snapshots whose ids are selected, one async job per snapshot in the
 * caller's scope, then signals the event closed. The delete animation and transaction flags are
 * set on the main dispatcher before any deletion starts.
 */
package eventsystem

import model.snapshot.ItemSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class DeleteAllArchiveCoroutine(
    private val archives: List<ItemSnapshot>,
    private val viewModel: EventSystemViewModel,
    private val ids: List<String>
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                deleteStatusAnimation = true,
                transactionActive = true
            )
        }
        archives.map {
            scope.async {
                // updateCompleted adds the reported count to completedCounter and
                // markQueueComplete adds one to pendingCounter whenever deleteArchive invokes
                // them.
                if (ids.contains(it.id)) {
                    // Runs the deletion in this scope and waits for it to finish
                    viewModel.planUseCase.deleteArchive(
                        scope = this,
                        snapshot = it,
                        updateCompleted = { done -> viewModel.completedCounter.value += done },
                        markQueueComplete = { viewModel.pendingCounter.value += 1 }
                    ).await()

                    // Counted once per selected snapshot, only after its deletion has been
                    // awaited.
                    viewModel.errorCounter.value += 1
                }
            }
        }.awaitAll()
        // Runs after every job, selected or not, has completed.
        viewModel.closeEventSignal()
    }
}
