/*
 * Saves a Files object through the repository and wraps the outcome as a success with no data, or
 * as an error carrying the exception's localized message.
 */
package app.files.upload

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.files.Files
import files.repository.FileRepository

class FileUploadUseCase(private val repository: FileRepository) {
    suspend fun upload(files: Files): Resource<Any> {
        return try {
            repository.saveFile(files)

            Resource.Success(message = "Succed", data = null)
        } catch (e: Exception) {
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }

}
