package app.user.remote

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Monitors the user's authentication state changes
 *
 * Sets up listener for auth state changes and forwards them to the flow.
 * Automatically removes the listener when the flow is closed.
 */
class ListenToAuthenticationState(private val repository: RemoteUserRepositoryImpl) {
    /**
     * Suspends until the collector cancels, then detaches the listener so no auth events arrive
     * afterwards.
     */
    suspend fun ProducerScope<Boolean>.listen() {
        try {
            val authStateListener = AuthStateListener(this)
            repository.auth.addAuthStateListener(authStateListener)
            awaitClose {
                repository.auth.removeAuthStateListener(authStateListener)
            }
        } catch (e: Exception) {
            // Reports signed-out before closing, because trySend fails once the channel is closed.
            trySend(element = false)
            close(cause = e)
        }
    }
}
