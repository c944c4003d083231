package app.projects.importing

import app.domain.repository.ProjectRepository
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The live projects, as GetProjectsFlowInvoke keeps them: archived and trashed ones are left out (the import makes every project it reads live again). */
class GetAllProjectsUseCase(private val repository: ProjectRepository) {

    operator fun invoke(): Flow<List<Project>> = repository.getAllProjects().map { projects -> projects.filter { it.trash == false && it.archive == false } }
}
