/*
 * Checks once whether the user's email is verified and records the result as verificationCompleted
 * in the errorMessage state. Only the final write is switched to the main dispatcher.
 */
package app.rewardads.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.repository.ArchiveRepository

suspend fun PlanListViewModel.listenVerificationEmailContinuation() {
    val networkStatus =
        withContext(Dispatchers.Main) {
            (this@listenVerificationEmailContinuation
                .errorMessage)
                .value
                .networkStatus
        }
    // Skips the repository call when offline, when verification is already recorded, or when no
    // user is set.
    if (!networkStatus ||
        (this@listenVerificationEmailContinuation
            .errorMessage)
            .value
            .verificationCompleted ||
        (this@listenVerificationEmailContinuation
            .errorMessage)
            .value
            .user == null
    ) {
        return
    }
    // A false result is stored as well, so a later call passes the guard above and checks again.
    val isEmailVerified =
        (this@listenVerificationEmailContinuation.verifyEmailUseCase.repository as ArchiveRepository).checkEmailVerification()
    withContext(Dispatchers.Main) {
        (this@listenVerificationEmailContinuation
            .errorMessage)
            .value =
            (this@listenVerificationEmailContinuation
                .errorMessage)
                .value
                .copy(
                    verificationCompleted = isEmailVerified,
                )
    }

}
