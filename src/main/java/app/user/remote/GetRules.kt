/*
 * Streams the shared "rules/rules" Firestore document into a producer channel, but only while a
 * user is signed in. The document path is the same for every user. The snapshot listener is
 * removed once the channel closes.
 */
package app.user.remote

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Handles fetching user rules data
 */
class GetRules(private val repository: RemoteUserRepositoryImpl) {
    suspend fun ProducerScope<Resource<Rules>>.fetch() {
        try {
            val currentUser = repository.auth.currentUser
            // The uid serves only as a sign-in check and is never used to choose the document.
            if (currentUser?.uid == null) {
                trySend(element = Resource.Error(message = "No user is logged in"))
                close()
                return
            }

            val userRules = repository
                .firestore
                .collection("rules")
                .document("rules")
                .addSnapshotListener(UserRulesListener(this))

            awaitClose { userRules.remove() }
        } catch (e: Exception) {
            trySend(element = Resource.Error(message = "Error in getRules: ${e.localizedMessage}"))
            close(cause = e)
        }
    }
}
