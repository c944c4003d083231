/*
 * Receives each blocker resource from the flow and applies it to the view model's UI state through
 * LanreLixStateUpdate, one emission at a time.
 */
package app.projects.importing

import app.common.Resource
import app.data.files.FileRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LanreLixCollector(
    private val viewModel: ProjectListViewModel
) : FlowCollector<Resource<List<FileRecord>>> {

    override suspend fun emit(value: Resource<List<FileRecord>>) {
        emitNotificationBlockers(value)
    }

    // State updates are serialized by the view model's mutex and applied on the main thread.
    private suspend inline fun emitNotificationBlockers(resource: Resource<List<FileRecord>>) {
        // The lock is held across the thread switch, so each read, copy and write of uiState
        // finishes before the next begins, including updates from ProjectBlockerCollector, which
        // takes the same lock.
        viewModel.apply { this.pendingSignal.withLock {
            withContext(Dispatchers.Main) {
                LanreLixStateUpdate(resource, viewModel).invoke()
            }

        } }
    }
}
