package app.di3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

/**
 * A device online (the reachability probe, focs.probe.url, answered by a server on this machine) with a signed-in user whose profile [profile] gives, and the shared rules; the store itself (RevenueCat) cannot be reached.
 */
fun signedInOnline(profile: (uid: String, email: String) -> User): Pair<String, HttpServer> {
    val context = ApplicationProvider.getApplicationContext<Application>()
    goOnline(context)
    val probe = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
        start()
    }
    System.setProperty("focs.probe.url", "http://127.0.0.1:${probe.address.port}/")
    val uid = signUp(profile)
    runBlocking { FirebaseFirestore.getInstance().collection("rules").document("rules").set(Rules(adReward = 10)).await() }
    return uid to probe
}

/** A new account, signed in, whose profile in Firestore [profile] gives; returns its uid. */
fun signUp(profile: (uid: String, email: String) -> User): String {
    val auth = FirebaseAuth.getInstance()
    val email = "ada${System.nanoTime()}@example.com"
    runBlocking { auth.createUserWithEmailAndPassword(email, "secret12").await() }
    val uid = auth.currentUser!!.uid
    runBlocking { FirebaseFirestore.getInstance().collection("users").document(uid).set(profile(uid, email)).await() }
    return uid
}

/** Undoes [signedInOnline]: stops its probe server and signs the user out. */
fun HttpServer.stopOnline() {
    stop(0)
    System.clearProperty("focs.probe.url")
    FirebaseAuth.getInstance().signOut()
}
