package app.project.fetch

import app.common.Resource
import app.domain.repository.ProjectRepository
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlin.coroutines.cancellation.CancellationException

class GetProjectWithIDUseCase(private val repository: ProjectRepository) {

    suspend operator fun invoke(id: Int): Resource<Project> {
        return try {
            Resource.Success(repository.getProjectById(id), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }

    /** [invoke] under the name the to-do page calls it by. */
    suspend fun fetchProject(id: Int): Resource<Project> = invoke(id)
}
