package app.earnings.viewmodel

import app.common.Resource
import app.user.repository.ArchiveRepository

/** Asks the server whether this install's signing fingerprint belongs to the real app. */
class VerifyIntegrityUseCase(private val repository: ArchiveRepository) {
    suspend fun verifyIntegrity(appSignature: String): Resource<Boolean> = repository.checkAppIntegrity(appSignature)
}
