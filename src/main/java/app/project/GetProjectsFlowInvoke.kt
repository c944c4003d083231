/*
 * Turns the project list into a Flow of Resource states: Loading first, then one Success or Error
 * for each list the repository emits. useCase.target is cast to ProjectRepository, and trashed or
 * archived projects are dropped. An empty remainder is reported as an Error rather than an empty
 * Success.
 */
package app.project

import app.common.Resource
import app.domain.repository.ProjectRepository
import app.scheduler.api.DelegatingAdapter
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProjectsFlowInvoke(
    private val useCase: DelegatingAdapter
) {
    suspend operator fun invoke(): Flow<Resource<List<Project>>> = flow {
        emit(Resource.Loading())

        try {

            (useCase.target as ProjectRepository).getAllProjects().collect { projects ->
                    val filteredProjects = projects.filter { it.trash == false && it.archive == false }

                if (filteredProjects.isNotEmpty()) {
                    emit(Resource.Success(data = filteredProjects))
                } else {
                    emit(Resource.Error(message = "Project list is empty"))
                }
            }

        } catch (e: Exception) {
            // An exception such as a failed cast ends the flow with a single Error, using the
            // fallback message when localizedMessage is null.
            emit(Resource.Error(e.localizedMessage ?: "An unexpected error occured"))
        }

    }
}
