/*
 * Publishes task progress counts into the UI state, but only during an import or export.
 */
package app.projects.importing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ObserveTaskProgressJob(private val viewModel: ProjectListViewModel) {

    suspend operator fun invoke() {
        // combine waits until both flows have emitted, then fires on each change of either. For
        // example, refresh 3 and selection 10 give currentTaskSize 3 of maxTaskSize 10.
        viewModel.projectsRefreshFlow
            .combine(viewModel.selectionFlow) { completedTasks, totalTasks ->
                TaskProgressCombiner(viewModel).invoke(completedTasks, totalTasks)
            }
            .collect(TaskProgressCollector(viewModel))
    }

    private class TaskProgressCombiner(private val viewModel: ProjectListViewModel) {
        operator fun invoke(completedTasks: Int, totalTasks: Int): ProjectState {
            return viewModel._uiState.value.copy(
                maxTaskSize = totalTasks,
                currentTaskSize = completedTasks
            )
        }
    }

    private class TaskProgressCollector(private val viewModel: ProjectListViewModel) :
        FlowCollector<ProjectState> {
        override suspend fun emit(newState: ProjectState) {
            // Outside an import or export the combined state is dropped, so the counts never reach
            // the UI then.
            if (viewModel._uiState.value.isImporting || viewModel._uiState.value.isExporting) {
                viewModel._uiState.value = newState
            }
        }
    }
}
