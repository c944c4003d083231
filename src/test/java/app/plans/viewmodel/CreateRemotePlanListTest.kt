package app.plans.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.di3.CountingGptHost
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Planning with AI: with nobody signed in, a plan prompt to a GPT or a Gemini model stops at the sign-in check;
 * the join prompt and its dialog are asked for, no step is made and nothing reaches the API (a server on this machine).
 */
@RunWith(RobolectricTestRunner::class)
class CreateRemotePlanListTest {
    private val host = CountingGptHost()

    @After
    fun stop() = host.stop()

    @Test
    fun withoutASignedInUserAPlanPromptOpensTheJoinPromptAndSendsNothing() {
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
        assertEquals(0, host.requests.get())
    }

    @Test
    fun aLimitedUserWithoutALimitDateIsShownTheLimitMessage() {
        val plans = focsComponent().viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        for (model in listOf("gpt-4.1-mini", "gemini-2.5-flash-preview-05-20")) {
            plans.uiState.value = plans.uiState.value.copy(user = User(currentFCoin = 100_000, userLimited = true), verificationCompleted = true, createAILimitSignal = false)
            plans.handleEvent(PlanIntent.ChangePlanCreationAIModel(model))
            plans.handleEvent(PlanIntent.CreateRemotePlanList("A week of morning runs"))
            settle { plans.uiState.value.createAILimitSignal }
            assertEquals(model, listOf(true, false), plans.uiState.value.let { listOf(it.createAILimitSignal, it.createAILoading) })
        }
        assertEquals(0, host.requests.get())
    }

    @Test
    fun stepsMadeAtOnceAreAllKept() {
        // A generated plan's steps come within milliseconds, and a step's timeStamp is its identity in the list.
        val plans = focsComponent().viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        repeat(300) { plans.addOrReplaceStepBigPlan(StepBigPlan("Step $it", timeStamp = PlansViewModel.uniqueTimestamp())) }
        settle { plans.uiState.value.planBigStepListLive.size >= 300 }
        assertEquals(300, plans.uiState.value.planBigStepListLive.size)
    }
}
