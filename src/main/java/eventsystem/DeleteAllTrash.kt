/*
 * Deletes the listed trash items concurrently, then runs the user use case steps one after another
 * and closes the view model's event signal. It first flags the deletion animation and an active
 * transaction in the UI state. Each item becomes its own async job in the caller's scope, and
 * those jobs update shared counters on the view model.
 */
package eventsystem

import app.domain.trash.deleteTrash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import trash.item.TrashItem

class DeleteAllTrash (
    private val trashItems : List<TrashItem>,
    private val viewModel  : EventSystemViewModel,
    private val trashIds   : List<String>
){
    suspend operator fun invoke(scope : CoroutineScope) {
        // The UI state is switched on the main dispatcher before any deletion job starts.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(deleteStatusAnimation = true, transactionActive = true)
        }
        val jobs = trashItems.map { trash ->
            scope.async {
                val id = trash.id
                // Items whose id is absent from trashIds are skipped and touch no counter; with
                // three items and two listed ids, two deletions run.
                if (id !in trashIds) return@async
                // The deletion runs as its own async job in this scope and is awaited here
                viewModel.noteUseCase.deleteTrash(
                    scope                 = this,
                    trashItem             = trash,
                    incrementTrashCounter = { n ->
                        viewModel.progressCounter.value = viewModel.progressCounter.value + n
                            },
                    incrementCounter      = {
                        viewModel.pendingCounter.value = viewModel.pendingCounter.value + 1
                            }
                ).await()
                // This runs once per item whose deletion finished without throwing.
                viewModel.errorCounter.value = viewModel.errorCounter.value + 1
            }
        }
        // Every deletion job has completed before the final progress bump.
        jobs.awaitAll()
        viewModel.progressCounter.value++
        scope.async { viewModel.userUseCase.runQuinary() }.join()
        scope.async { viewModel.userUseCase.runQuaternary() }.join()
        scope.async { viewModel.userUseCase.runTertiary() }.join()
        scope.async { viewModel.userUseCase.runSenary() }.join()
        scope.async { viewModel.userUseCase.runPrimary() }.join()
        scope.async { viewModel.userUseCase.runSecondary() }.join()
        viewModel.pendingCounter.value++
        viewModel.closeEventSignal()
    }
}
