package app.connectivity

import kotlinx.coroutines.flow.StateFlow

/** Whether the device can reach the internet, re-checked on request. */
interface NetworkMonitor {
    fun checkAndPostNetworkStatus()

    fun observeNetworkStatus(): StateFlow<Boolean>
}
