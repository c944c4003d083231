/*
 * Passes the project straight to insertProject on the view model's update use case.
 */
package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.project.Project

suspend fun updateProjectAction(viewModel: ProjectListViewModel, project: Project) {
    viewModel.updateProjectUseCase.insertProject(
        project
    )
}
