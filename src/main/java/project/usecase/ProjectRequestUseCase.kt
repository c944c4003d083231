/*
 * Deletes the given project through the repository and returns a Resource: a fixed success text,
 * or an Error carrying the exception's message.
 */
package project.usecase

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.domain.repository.ProjectRepository

class ProjectRequestUseCase(private val repository: ProjectRepository) {

   suspend fun execute(project: Project): Resource<Any> {

      return try {
         repository.deleteProject(project)

         Resource.Success("Succed", null)
      } catch (e: Exception) {
         Resource.Error(
            message = "Error: ${e.localizedMessage}"
         )
      }

   }


}
