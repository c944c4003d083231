package app.projects.importing

import app.common.Resource
import app.datasource.RepositoryHolder
import app.user.remote.RemoteUserRepositoryImpl
import integrity.IntegrityRepository

/** Play Integrity's verdict on this install, checked on the server through [holder] (AppIntegrityApiSuspendLambda). */
fun IntegrityRepository.verifyIntegrityAPI(holder: RepositoryHolder) = checkAppIntegrity(holder)

/** The server's check of the app's signature, under the name AppIntegrityUseCaseSuspendLambda calls it by. */
class SignatureCheckRepository(private val remote: RemoteUserRepositoryImpl) {
    suspend fun verifyIntegrityToken(appSignature: String): Resource<Boolean> = remote.checkAppIntegrity(appSignature)
}

/** What AppIntegrityUseCaseSuspendLambda reads the signature check through. */
class AccountIntegrityUseCase(val repository: SignatureCheckRepository)
