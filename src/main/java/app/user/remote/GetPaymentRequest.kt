/*
 * Streams the signed-in user's payment request from "paymentRequests" into a producer channel,
 * using the Firebase Auth uid as the document id. With no uid it sends one error and closes.
 * Otherwise a snapshot listener feeds the channel until it closes, and then the listener is
 * removed.
 */
package app.user.remote

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.PaymentRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Handles fetching payment request data for current user
 */
class GetPaymentRequest(private val repository: RemoteUserRepositoryImpl) {
    suspend fun ProducerScope<Resource<PaymentRequest>>.fetch() {
        try {
            val currentUser = repository.auth.currentUser
            val userId = currentUser?.uid
            if (userId == null) {
                trySend(element = Resource.Error(message = "No user is logged in"))
                // Closing without a cause ends the flow normally after the error element, so
                // collectors get an Error value rather than an exception.
                close()
                return
            }
            val paymentRequest = repository
                .firestore
                .collection("paymentRequests")
                .document(userId)
                .addSnapshotListener(PaymentRequestListener(this))
            awaitClose { paymentRequest.remove() }
        } catch (e: Exception) {
            trySend(Resource.Error(message = "Error in getPaymentRequest: ${e.localizedMessage}"))
            close(cause = e)
        }
    }
}
