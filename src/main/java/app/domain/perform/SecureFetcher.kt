package app.domain.perform

import app.common.Resource
import app.secure2.PerformSecureRepository
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import kotlin.coroutines.cancellation.CancellationException

class SecureFetcher(private val repository: PerformSecureRepository) {

    /**
     * This throws only on cancellation. Other exceptions become Error with their localized message, and a null result
     * also becomes Error.
     */
    suspend fun fetchSecure(): Resource<PerformSecure> {

        return try {
            val result = repository.fetchPerformSecure()

            if (result != null) {

                Resource.Success(result)
            } else {
                Resource.Error("Project Note list is empty")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error("Err: ${e.localizedMessage}")
        }

    }


}
