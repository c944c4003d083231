/*
 * Adapts the repository's projects source into a flow and collects it into ProjectsFlowCollector
 * until the flow completes.
 */
package app.projects.importing

import app.flow.FlowAdapters

class ProjectsFlowLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() {
        FlowAdapters.asFlow(viewModel.projectRepository.getProjects())
            .collect(ProjectsFlowCollector(viewModel))
    }
}
