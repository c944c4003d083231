package domain.delete

import app.blocker.domain.ProductRepository
import app.common.Resource

/** Deletes the app blockers of one project (blockProjectsID). */
class DeleteItemUseCase(private val repository: ProductRepository) {
    suspend fun delete(projectId: String): Resource<String> {
        return try {
            repository.deleteByName(projectId)
            Resource.Success("Succed")
        } catch (e: Exception) {
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
}
