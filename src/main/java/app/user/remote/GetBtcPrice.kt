/*
 * Streams the "crypto/BTC" Firestore document into a producer channel through a snapshot listener,
 * which stays registered until the channel closes. If setup throws, it sends one error result and
 * closes the channel.
 */
package app.user.remote

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Handles cryptocurrency price fetching operations
 */
class GetBtcPrice(private val repository: RemoteUserRepositoryImpl) {
    suspend fun ProducerScope<Resource<BTCPrice>>.fetch() {
        try {
            val btcPrice = repository
                .firestore
                .collection("crypto")
                .document("BTC")
                .addSnapshotListener(BtcPriceListener(this))
            // Suspends until the collector cancels or the channel closes, then unregisters the
            // snapshot listener.
            awaitClose { btcPrice.remove() }
        } catch (e: Exception) {
            trySend(element = Resource.Error(message = "Error in getBTCPrice: ${e.localizedMessage}"))
            close(cause = e)
        }
    }
}
