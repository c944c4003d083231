package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.files.Files
import files.repository.FileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetAllFilesUseCase(private val repository: FileRepository) {

    operator fun invoke(): Flow<List<Files>> = repository.observeAllFiles()

    /** The project's files, as the export reads them. */
    suspend fun getProjectNotes(projectId: String): Resource<List<Files>> = Resource.Success(repository.observeFilesByName(projectId).first())
}
