/*
 * Looks up files for a project id through FileRepository.findFile and returns Success with them,
 * or an Error when the list is empty or the lookup throws.
 */
package trash.usecase

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.files.Files
import files.repository.FileRepository

class GetProjectNotesUseCase(private val repository: FileRepository) {
    suspend fun getProjectNotes(projectId: String): Resource<List<Files>> {
        return try {
            val notesList = repository.findFile(projectId)
            if (notesList.isNotEmpty()) {
                Resource.Success(notesList)
            } else {
                Resource.Error("Project Note list is empty")
            }
        } catch (e: Exception) {
            Resource.Error("Err: ${e.localizedMessage}")
        }
    }
}
