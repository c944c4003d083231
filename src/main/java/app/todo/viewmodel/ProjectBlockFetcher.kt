/*
 * Wraps ProjectBlockModelEmitter for one project in a flow and gives each value to a
 * ProjectBlockFlowCollector for that same project.
 */
package app.todo.viewmodel

import app.blockmodel.ProjectBlockModelEmitter
import kotlinx.coroutines.flow.flow

class ProjectBlockFetcher(
    private val viewModel: TodoListViewModel,
    private val projectId: String,
) {
    suspend fun fetch() {
        flow(ProjectBlockModelEmitter(viewModel.getProjectBlockModelFlowUseCase, projectId))
            .collect(ProjectBlockFlowCollector(viewModel, projectId))
    }
}
