package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.files.Files
import files.repository.FileRepository
import kotlinx.coroutines.flow.Flow

class GetAllFilesUseCase(private val repository: FileRepository) {

    operator fun invoke(): Flow<List<Files>> = repository.observeAllFiles()
}
