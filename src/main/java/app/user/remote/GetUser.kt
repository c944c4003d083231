/*
 * Watches the signed-in user's document in "users", keyed by uid, and emits Boolean results
 * through a snapshot listener until the channel closes. With no signed-in user it sends one error
 * and closes at once.
 */
package app.user.remote

import app.common.Resource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Handles fetching current user data
 */
class GetUser(private val repository: RemoteUserRepositoryImpl) {
    suspend fun ProducerScope<Resource<Boolean>>.fetch() {
        try {
            val currentUser = repository.auth.currentUser
            val userId = currentUser?.uid
            if (userId == null) {
                trySend(element = Resource.Error(message = "No user is logged in"))
                close()
                return
            }
            val user = repository
                .firestore
                .collection("users")
                .document(userId)
                .addSnapshotListener(UserFetchListener(this))
            // Removing the registration on close stops Firestore from calling the listener after
            // the collector is gone.
            awaitClose { user.remove() }
        } catch (e: Exception) {
            trySend(element = Resource.Error(message = "Error in getUser: ${e.localizedMessage}"))
            close(cause = e)
        }
    }
}
