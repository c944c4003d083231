package app.projects.importing

import app.domain.repository.ProjectRepository
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import app.common.Resource

/** The live projects, as GetProjectsFlowInvoke keeps them: archived and trashed ones are left out (the import makes every project it reads live again). */
class GetAllProjectsUseCase(private val repository: ProjectRepository) {

    operator fun invoke(): Flow<List<Project>> = repository.getAllProjects().map { projects -> projects.filter { it.trash == false && it.archive == false } }

    /** The same projects as a result stream for ProjectsFlowLambda: Loading first, then each list, or the Error a failed read gives. */
    fun getProjects(): Flow<Resource<List<Project>>> = invoke()
        .map<List<Project>, Resource<List<Project>>> { Resource.Success(it) }
        .onStart { emit(Resource.Loading()) }
        .catch { emit(Resource.Error(it.localizedMessage ?: "Error")) }
}
