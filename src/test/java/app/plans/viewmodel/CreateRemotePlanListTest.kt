package app.plans.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Planning with AI (E3): with nobody signed in, a plan prompt to a GPT or a Gemini model stops at the sign-in check;
 * the join prompt and its dialog are asked for, no step is made and nothing reaches the API (a server on this machine).
 */
@RunWith(RobolectricTestRunner::class)
class CreateRemotePlanListTest {
    private val requests = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { requests.incrementAndGet(); it.sendResponseHeaders(500, -1); it.close() }
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url") }

    @Test
    fun withoutASignedInUserAPlanPromptOpensTheJoinPromptAndSendsNothing() {
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        val plans = focsComponent().viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        fun refusal() = plans.uiState.value.let { listOf(it.intentJoin, it.insufficientFCoinDialogSignal, it.createAILoading, it.planBigStepListLive) }

        for (model in listOf("gpt-4.1-mini", "gemini-2.5-flash-preview-05-20")) {
            plans.handleEvent(PlanIntent.ChangePlanCreationAIModel(model))
            plans.handleEvent(PlanIntent.CreateRemotePlanList("A week of morning runs"))
            settle { plans.uiState.value.intentJoin }
            assertEquals(model, listOf(true, true, false, emptyList<Any>()), refusal())
            plans.handleEvent(PlanIntent.JoinIntentClean)
        }
        Thread.sleep(300)
        assertEquals(0, requests.get())
    }
}
