package app.plans.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import app.di3.signedInOnline
import app.di3.stopOnline
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Planning with AI: the rules' GPT key reaches the plans state, and the plan request to the API (a host on this machine) carries it. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val authorization = AtomicReference<String>()
    private val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { authorization.set(it.requestHeaders.getFirst("Authorization")); it.sendResponseHeaders(500, -1); it.close() }
        start()
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${address.port}/")
    }
    private val probe = signedInOnline { uid, email -> User(uid, email, "Ada", currentFCoin = 100_000) }.second

    @After
    fun stop() {
        host.stop(0)
        System.clearProperty("focs.gpt.url")
        probe.stopOnline()
    }

    @Test
    fun theAiPlanRequestCarriesTheRulesKey() {
        runBlocking {
            FirebaseFirestore.getInstance().collection("rules").document("rules").set(Rules(gptAPIKey = "gk-test")).await()
            FirebaseFunctions.getInstance().getHttpsCallable("sendCustomVerificationEmail")
                .call(mapOf("email" to FirebaseAuth.getInstance().currentUser!!.email)).await()
        }
        val plans = focsComponent().viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        settle { plans.uiState.value.let { it.rules != null && it.verificationCompleted } }
        plans.handleEvent(PlanIntent.CreateRemotePlanList("A week of morning runs"))
        settle { authorization.get() != null }

        assertEquals("Bearer gk-test", authorization.get())
    }
}
