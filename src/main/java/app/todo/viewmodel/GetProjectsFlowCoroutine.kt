/*
 * Suspends while collecting the analytics projects flow through a ProjectsFlowCollector bound to
 * one project.
 */
package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.project.Project

suspend fun getProjectsFlowCoroutine(viewModel: TodoListViewModel, project: Project) {
    viewModel.analyticsUseCase.getProjectsFlow().collect(ProjectsFlowCollector(viewModel, project))
}
