/*
 * Forwards network events to the repository: an available network triggers a reachability
 * re-check, and a lost one clears its flag at once.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network

class NetworkCallbackImpl(private val repository: NetworkRepositoryImpl) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        repository.checkAndPostNetworkStatus()
    }

    override fun onLost(network: Network) {
        repository.isConnected.value = false
    }
}
