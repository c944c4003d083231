package app.projects.importing

import app.blocker6.GetAllBlockersFlowInvoke
import kotlinx.coroutines.flow.flow

class ProjectBlockerAllFlowLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() {
        // Collection suspends until the flow completes, holding the calling coroutine.
        flow(GetAllBlockersFlowInvoke(viewModel.userSessionUseCase, true, "Project_Blocker", null))
            .collect(ProjectBlockerCollector(viewModel))
    }
}
