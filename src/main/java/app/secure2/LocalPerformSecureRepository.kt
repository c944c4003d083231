package app.secure2

import app.secure.SecureRepository
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure

/**
 * The perform-secure repository over the Room DAO of PerformSecureDatabase.
 */
class LocalPerformSecureRepository(private val dao: SecureRepository) : PerformSecureRepository {
    override suspend fun fetchPerformSecure(): PerformSecure? = dao.fetchResult()

    override suspend fun savePerformSecure(performSecure: PerformSecure) {
        dao.execute(performSecure)
    }
}
