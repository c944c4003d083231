/*
 * Saves the given project when run by calling insertProject on the view model's
 * updateProjectUseCase.
 */
package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.project.Project

internal class UpdateProjectJob(
    private val viewModel: TodoListViewModel,
    private val project: Project
) {

    suspend fun run() {
        viewModel.updateProjectUseCase.insertProject(project)
    }

}
