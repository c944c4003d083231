/*
 * Receives each project-blocker resource and applies it to the view model's UI state through
 * ProjectBlockerStateUpdate, one emission at a time.
 */
package app.projects.importing

import app.common.Resource
import app.schedule.StoredSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProjectBlockerCollector(
    private val viewModel: ProjectListViewModel
) : FlowCollector<Resource<List<StoredSettings>>> {

    override suspend fun emit(value: Resource<List<StoredSettings>>) {
        emitProjectBlockers(value)
    }

    // State updates are serialized by the view model's mutex and applied on the main thread.
    private suspend inline fun emitProjectBlockers(resource: Resource<List<StoredSettings>>) {
        // LanreLixCollector takes the same pendingSignal lock, so updates from the two flows run
        // one after another and neither overwrites the other's copy of uiState.
        viewModel.apply { this.pendingSignal.withLock {
            withContext(Dispatchers.Main) {
                ProjectBlockerStateUpdate(resource, viewModel).invoke()
            }
        } }
    }
}
