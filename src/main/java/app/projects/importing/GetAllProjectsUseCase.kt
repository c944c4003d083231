package app.projects.importing

import app.domain.repository.ProjectRepository
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.Flow

class GetAllProjectsUseCase(private val repository: ProjectRepository) {

    operator fun invoke(): Flow<List<Project>> = repository.getAllProjects()
}
