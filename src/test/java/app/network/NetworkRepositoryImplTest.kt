package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.di3.BaseApplication
import app.di3.settle
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Network reachability: a network with internet counts as connected only when the probed host answers 200;
 * a new default network is probed again, and a lost one clears the status at once. The probe's host is the
 * setting focs.probe.url, pointed here at a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryImplTest {
    private val status = AtomicInteger(503)
    private val probes = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { probes.incrementAndGet(); it.sendResponseHeaders(status.get(), -1); it.close() }
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.probe.url") }

    @Test
    fun theStatusFollowsTheProbeAndTheDefaultNetwork() {
        System.setProperty("focs.probe.url", "http://127.0.0.1:${server.address.port}/")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        val network = NetworkRepositoryImpl(context as BaseApplication)
        settle { probes.get() == 1 }
        Thread.sleep(300) // the probe's answer is stored just after the server counts it
        assertFalse("a host answering 503 is not reachable", network.observeNetworkStatus().value)

        status.set(200)
        val callback = shadowOf(manager).networkCallbacks.single { it is NetworkCallbackImpl }
        callback.onAvailable(manager.activeNetwork!!)
        settle { network.observeNetworkStatus().value }
        assertTrue(network.observeNetworkStatus().value)

        callback.onLost(manager.activeNetwork!!)
        assertFalse(network.observeNetworkStatus().value)
    }
}
