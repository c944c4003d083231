/*
 * Handles each stored-settings Resource for one project while holding the view model's
 * dispatcherProvider lock. On success, ProjectBlockStateUpdater applies it to uiState on the main
 * dispatcher. On error, a new StoredSettings record for the project is written through
 * setCustomFormat. Loading values are ignored.
 */
package app.todo.viewmodel

import app.common.Resource
import app.schedule.StoredSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProjectBlockFlowCollector(
    private val viewModel: TodoListViewModel,
    private val projectId: String,
): FlowCollector<Resource<StoredSettings?>> {

    override suspend fun emit(value: Resource<StoredSettings?>) {
        // PlansFlowCollector uses this same lock, so these state updates never overlap with its
        // updates. The setCustomFormat write also runs while the lock is held.
        viewModel.dispatcherProvider.withLock {
            when(value) {
                is Resource.Success2 -> {
                    withContext(Dispatchers.Main) {
                        ProjectBlockStateUpdater(viewModel, value as Resource.Success).update()
                    }
                }
                is Resource.Error2 -> {
                    // Store a fresh block entry for this project
                    val settings = StoredSettings(
                        projectId,
                        viewModel.uiState.value.projectSingle.projectName,
                        true,
                        false,
                        false,
                        false,
                        "",
                        0,
                        0,
                        false,
                        "",
                        "",
                        "Project_Blocker",
                        "",
                        null,
                        null,
                        "",
                        null,
                        System.currentTimeMillis(),
                        null
                    )
                    // This write stays on the collector's current context rather than switching to
                    // Main, and it leaves uiState unchanged.
                    viewModel.setCustomFormat.execute(settings)
                }
                is Resource.Loading2 -> Unit
            }
        }
    }
}
