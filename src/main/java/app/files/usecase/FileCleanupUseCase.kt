/*
 * Wraps FileRepository.updateFile so callers get a Resource instead of an exception: Success when
 * the update returns, otherwise Error carrying the exception's localized message.
 */
package app.files.usecase

import com.veldelix.focs.feature_focs.domain.model.files.Files
import app.common.Resource
import files.repository.FileRepository

/**
 * Use case that passes files to FileRepository.updateFile
 */
class FileCleanupUseCase(private val repository: FileRepository) {
    suspend fun cleanFiles(files: Files): Resource<*> {
        return try {
            repository.updateFile(files)
            Resource.Success("Succed", null)
        } catch (e: Exception) {
            Resource.Error<Boolean>("Error: ${e.localizedMessage}", null)
        }
    }
}
