/*
 * Requests a Play Integrity token with a fresh random nonce and passes it to a repository for
 * verification. The decoded verdict becomes an IntegrityStatus that is emitted on a flow. The flow
 * sends at most one value and then stays open until the collector cancels it. Errors from the
 * token request or from verification are caught and sent as Error2 rather than thrown.
 */
package integrity

import app.common.Resource
import app.datasource.RepositoryHolder as NoteRepository
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import db.integrity.IntegrityStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import java.util.UUID

// Google Cloud project number used for Play Integrity requests (placeholder)
private const val CLOUD_PROJECT_NUMBER = 0L

class IntegrityRepositoryImpl(
    private val integrityManager: IntegrityManager
) : IntegrityRepository {

    /**
     * The parameter is used only for its repository field. Since callbackFlow is cold, each
     * collection runs this whole block again with a new nonce.
     */
    override fun checkAppIntegrity(verifyIntegrityTokenUseCase: NoteRepository): Flow<Resource<IntegrityStatus>> = callbackFlow {
        try {
            val nonce = UUID.randomUUID().toString()
            val integrityTokenRequest = IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .setCloudProjectNumber(CLOUD_PROJECT_NUMBER)
                .build()

            // await() suspends until the Play task finishes. A failed task throws, and the catch
            // block below reports it.
            val integrityTokenResponse = integrityManager.requestIntegrityToken(integrityTokenRequest).await()
            val token = integrityTokenResponse.token()
            val result = verifyIntegrityTokenUseCase.repository.verifyIntegrityToken(token)


            // Any other Resource variant falls into the empty branch, so the flow stays open
            // without emitting anything.
            when (result) {
                is Resource.Success2 -> {
                    // Assuming the response data contains the necessary verdicts
                    val responseData = result.data as? Map<*, *>
                    // The safe casts turn a missing key or an unexpected type into null. That null
                    // fails the check below and yields IntegrityStatus(false) rather than an
                    // error. For example, a response with no accountDetails gives a licensing
                    // verdict of null and therefore false.
                    val appIntegrity = (responseData?.get("appIntegrity") as? Map<*, *>)
                    val accountDetails  = (responseData?.get("accountDetails") as? Map<*, *>)
                    val appRecognitionVerdict = appIntegrity?.get("appRecognitionVerdict") as? String
                    val appLicensingVerdict = accountDetails?.get("appLicensingVerdict") as? String

                    // Both verdicts must match exactly. A recognised app that is not licensed
                    // still yields false.
                    if (appRecognitionVerdict == "PLAY_RECOGNIZED" && appLicensingVerdict == "LICENSED") {
                        trySend(Resource.Success2(data = IntegrityStatus(true)))
                    } else {
                        trySend(Resource.Success2(data = IntegrityStatus(false)))
                    }
                }

                is Resource.Error2 -> {
                    // A null error message is replaced with a fixed fallback text.
                    trySend(Resource.Error2(message = result.message ?: "Verification failed"))
                }

                else -> {}
            }
        } catch (e: Exception) {
            trySend(Resource.Error2("Error obtaining or verifying integrity token: ${e.localizedMessage}"))
        }
        // The producer is suspended here until the collector cancels. callbackFlow fails if its
        // block returns without awaiting close.
        awaitClose {  }
    }
}
