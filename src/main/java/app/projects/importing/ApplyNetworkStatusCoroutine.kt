package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * Applies one result of the projects stream to the UI state through ProjectsFlowEffect: the
 * projects with the pinned ones first, an error's message with an empty list, or the loading flag.
 */
internal class ApplyNetworkStatusCoroutine(private val result: Resource<*>, private val viewModel: ProjectListViewModel) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() {
        ProjectsFlowEffect(result as Resource<List<Project>>, viewModel, null).invokeSuspend(Unit)
    }
}
