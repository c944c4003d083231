package app.di3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Robolectric's default network reports no capabilities; a device on Wi-Fi has internet access, which the app's ConnectivityObserver reads. */
fun goOnline(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** A GPT host on this machine that counts the requests reaching it and refuses each (500); set as focs.gpt.url until [stop]. */
class CountingGptHost {
    val requests = java.util.concurrent.atomic.AtomicInteger()
    private val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { requests.incrementAndGet(); it.sendResponseHeaders(500, -1); it.close() }
        start()
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${address.port}/")
    }

    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url") }
}
