/*
 * Tracks whether the device can actually reach the internet and exposes the result as a Boolean
 * StateFlow. Each check runs in a new IO coroutine. It reads the active network's capabilities and
 * probes an HTTP URL only when they report INTERNET, so the flag becomes true only on a 200
 * response. Construction runs one check and, on API 24 and up, registers NetworkCallbackImpl so
 * that default-network changes trigger further checks or clear the flag.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.connectivity.NetworkMonitor
import app.di3.BaseApplication
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NetworkRepositoryImpl( application: BaseApplication) :
    NetworkMonitor {
    /**
     * Starts false, so observers see disconnected until the first check finishes; checks run
     * concurrently, so the last one to finish sets the value.
     */
    val isConnected = MutableStateFlow(false)
    val connectivityManager =
        application.getSystemService(
            Context.CONNECTIVITY_SERVICE,
        ) as ConnectivityManager

    init {
        checkAndPostNetworkStatus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(
                NetworkCallbackImpl(this),
            )
        } else {
            // Nothing reacts to network changes here, so the status updates only when
            // checkAndPostNetworkStatus is called again.
            CoroutineScope(Dispatchers.IO).launch { checkAndPostNetworkStatus() }
        }
    }

    override fun checkAndPostNetworkStatus() {
        CoroutineScope(Dispatchers.IO).launch {
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            // A missing network or missing capabilities give null, which is not equal to true, so
            // hasInternet is false.
            val hasInternet = capabilities?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET,
            ) == true

            // A reachable host confirms that the network really carries traffic
            val accessible = if (hasInternet) {
                try {
                    // The focs.probe.url system property can replace the default probe address.
                    val url = URL(System.getProperty("focs.probe.url", "http://www.example.com"))
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        // Limits the connect and read phases, each to 1.5 s.
                        connection.connectTimeout = 1500
                        connection.readTimeout = connection.connectTimeout
                        connection.connect()
                        connection.responseCode == 200
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    // Timeouts, unresolved hosts and other I/O failures all report no access.
                    false
                }
            } else {
                false
            }

            isConnected.value = accessible
        }
    }

    override fun observeNetworkStatus(): StateFlow<Boolean> = isConnected.asStateFlow()
}
