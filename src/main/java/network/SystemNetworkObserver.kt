package network

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

/** Asks the system's ConnectivityManager on every call; it registers nothing, so shutdown has nothing to release. */
class SystemNetworkObserver(private val context: Context) : coil.network.NetworkObserver {
    override fun isOnline(): Boolean {
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) return false
        return manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun shutdown() {}
}
