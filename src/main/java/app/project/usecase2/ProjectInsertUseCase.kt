package app.project.usecase2

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.repository.ProjectRepository

class ProjectInsertUseCase(private val repository: ProjectRepository) {

    suspend fun insertProject(project: Project): Resource<String, Boolean> {
        return try{
            val id = repository.insertProject(project)
            // Only a positive ID counts as inserted; zero or negative yields an error.
            if(id>0){
                Resource.Success2(data = id.toString())
            }else{
                Resource.Error2("Project insertion failed, ID is $id")
            }
        }catch (e: Exception){
            // Exceptions become an error result, with "Error!" when the message is null.
            Resource.Error2(e.localizedMessage ?: "Error!")
        }
    }
}
