package integrity

import app.common.Resource
import app.datasource.RepositoryHolder
import db.integrity.IntegrityStatus
import kotlinx.coroutines.flow.Flow

/** Play Integrity: asks for a verdict on this install, checked by the server through [RepositoryHolder]. */
interface IntegrityRepository {
    fun checkAppIntegrity(verifyIntegrityTokenUseCase: RepositoryHolder): Flow<Resource<IntegrityStatus>>
}
