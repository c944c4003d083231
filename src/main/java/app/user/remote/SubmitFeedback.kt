/*
 * Writes one feedback message for the signed-in user to Firestore and reports the outcome on a
 * producer channel. The user's email is both the document id in "feedbacks" and a stored field,
 * next to the text and a millisecond timestamp. The task's success listener or failure listener
 * sends one result and closes the channel.
 */
package app.user.remote

import app.common.Resource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Handles feedback submission operations
 */
class SubmitFeedback(
        private val repository: RemoteUserRepositoryImpl,
        private val feedback: String
) {
    suspend fun ProducerScope<Resource<Boolean>>.submit() {
        try {
            val currentUser = repository.auth.currentUser
            val userEmail = currentUser?.email

            // An email is required, not just a uid, because the email is the document key. A
            // signed-in account without an email gets the same not-logged-in error.
            if (userEmail == null) {
                trySend(element = Resource.Error(message = "No user is logged in"))
                close()
                return
            }

            val feedbackData = mapOf(
                    "message" to feedback,
                    "timestamp" to System.currentTimeMillis(),
                    "userEmail" to userEmail
            )

            // set replaces the whole document, so a later submission from the same email
            // overwrites the earlier one.
            repository
                .firestore
                .collection("feedbacks")
                .document(userEmail)
                .set(feedbackData)
                .addOnSuccessListener {
                    trySend(element = Resource.Success(data = true))
                    close()
                }
                .addOnFailureListener {
                    trySend(element = Resource.Error(message = "${it.localizedMessage}"))
                    close()
                }
            // Keeps the producer open until the task listeners send a result and close it, or the
            // collector cancels.
            awaitClose()
        } catch (e: Exception) {
            trySend(element = Resource.Error(message = "Error in submitFeedback: ${e.localizedMessage}"))
            close(cause = e)
        }
    }
}
