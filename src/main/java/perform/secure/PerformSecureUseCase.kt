package perform.secure

import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import app.secure2.PerformSecureRepository
import app.common.Resource

/**
 * Use case that saves `PerformSecure` data through the repository.
 *
 * @property repository The repository that stores the `PerformSecure` data.
 */
class PerformSecureUseCase(
    private val repository: PerformSecureRepository,
) {
    /**
     * Saves the given `PerformSecure` data.
     *
     * @param performSecure The data to save.
     * @return A `Resource` indicating the success or failure of the operation.
     */
    suspend operator fun invoke(performSecure: PerformSecure): Resource<String> {

        // Every exception from the save becomes a Resource.Error carrying its localized message.
        // Nothing propagates to the caller.
        return try {
             repository.savePerformSecure(performSecure)
            Resource.Success(message = "Succed", data = null)
        } catch (e: Exception) {
            Resource.Error("Error: ${e.localizedMessage}", null)
        }

    }
}
