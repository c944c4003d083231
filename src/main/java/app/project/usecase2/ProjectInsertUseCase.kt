/*
 * Inserts a project via the repository and turns the result or any thrown exception into a
 * Resource.
 */
package app.project.usecase2

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.domain.repository.ProjectRepository

class ProjectInsertUseCase(private val repository: ProjectRepository) {

    suspend fun insertProject(project: Project): Resource<String> {
        return try{
            val id = repository.insertProject(project)
            // Zero or negative ids, e.g. 0, become an Error naming the id.
            if(id>0){
                Resource.Success(data = id.toString(), message = null)
            }else{
                Resource.Error("Project insertion failed, ID is $id")
            }
        }catch (e: Exception){
            // Fallback text covers exceptions without a localized message.
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }
}
