/*
 * Wraps three ProjectRepository update calls, each returning a Resource<String>. It is Success
 * with "Inserted" when the call returns, or Error with the exception's localized message, or
 * "Error!" if that is null, when it throws.
 */
package app.project.usecase3

import app.domain.repository.ProjectRepository
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project

class ProjectInserter(private val repository: ProjectRepository) {

    suspend fun insertProject(project: Project): Resource<String> {
        return try {
            // This delegates to updateProject; the "Inserted" text is returned regardless of what
            // that update did.
            repository.updateProject(project)
            Resource.Success("Inserted", null)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!", null)
        }
    }

    suspend fun insertWithFlags(id: Int, syncSml: Boolean, isCommitter: Boolean): Resource<String> {
        return try {
            repository.updateProjectStatus(id, syncSml, isCommitter)
            Resource.Success("Inserted", null)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!", null)
        }
    }
    suspend fun insertWithTimestamp(id: Int): Resource<String> {
        return try {
            // The timestamp is wall-clock epoch milliseconds taken at call time, not supplied by
            // the caller.
            val timestamp = System.currentTimeMillis()
            repository.updateProjectTime(id, timestamp)
            Resource.Success("Inserted", null)
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "Error!", null)
        }
    }
}
