/*
 * Builds the blocker use case from the session use case, calls it with true and "Project_Blocker",
 * and collects every emission into ProjectBlockerCollector.
 */
package app.projects.importing

import app.blocker6.GetAllBlockersFlowUseCase
import kotlinx.coroutines.flow.flow

class ProjectBlockerAllFlowLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() {
        GetAllBlockersFlowUseCase(viewModel.userSessionUseCase)(true, "Project_Blocker")
            .collect(ProjectBlockerCollector(viewModel))
    }
}
