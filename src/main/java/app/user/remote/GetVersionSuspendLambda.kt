/*
 * Turns the Firestore document rules/version into a callback flow. It registers a snapshot
 * listener built around this producer scope, and awaitClose keeps the flow open until collection
 * stops, then removes that listener. If setup throws, one Error is sent and the flow closes with
 * that exception.
 */
package app.user.remote

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.updates.VersionFocs
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetVersionSuspendLambda(
    private val repository: RemoteUserRepositoryImpl
) {
    suspend operator fun invoke(): Flow<Resource<VersionFocs>>  = callbackFlow {
        try {
            val reference = repository.firestore.collection("rules").document("version")
            val listener = reference.addSnapshotListener(VersionFocsListener(this))
            awaitClose {
                listener.remove()
            }
        } catch (e: Exception) {
            trySend(Resource.Error(message = "Error in getVersion: ${e.localizedMessage}"))
            close(e)
        }
    }

    /** The name updateAppControl reads the listener under. */
    suspend fun getVersion() = invoke()
}
