package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The network status that view models collect through [connectivityObserver]. */
class NetworkMonitor(val connectivityObserver: ConnectivityObserver) {
    constructor(context: Context) : this(ConnectivityObserver(context))

    /** This monitor, under the name that the network-status collectors read it by. */
    val monitor: NetworkMonitor get() = this

    /** Whether the device is online, as it changes. */
    fun networkStatus(): Flow<Boolean> = connectivityObserver.observe()

    /** This monitor as the network repository that ObserveNetworkStatusJob reads. */
    val repository: NetworkMonitor get() = this

    fun observeNetworkStatus(): Flow<Boolean> = networkStatus()

    /** The status [checkAndPostNetworkStatus] last posted. */
    val postedStatus = MutableStateFlow(false)

    /** Checks whether the device is online now and posts it to [postedStatus]. */
    fun checkAndPostNetworkStatus() {
        postedStatus.value = connectivityObserver.isOnline()
    }
}

/** Emits whether the device has a network with internet access, starting with the current state. */
class ConnectivityObserver(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observe(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            override fun onLost(network: Network) { trySend(isOnline()) }
        }
        trySend(isOnline())
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    fun isOnline(): Boolean =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
