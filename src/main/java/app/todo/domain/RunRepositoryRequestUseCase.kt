/*
 * Runs one repository update and turns its outcome into a Resource: Success with a fixed text when
 * updateItem returns, or Error with the exception's localized message when it throws.
 */
package app.todo.domain

import app.blocker.data2.BlockerRepository
import app.common.Resource
import app.data.files.FileRecord

class RunRepositoryRequestUseCase(
    val repository: BlockerRepository,
) {
    suspend fun executeRequest(item: FileRecord): Resource<String> {
        return try {
            repository.updateItem(item)
            Resource.Success(
                data = "Succed"
            )
        } catch (e: Exception) {
            Resource.Error(
                message = "Error: ${e.localizedMessage}",
            )
        }
    }
}
