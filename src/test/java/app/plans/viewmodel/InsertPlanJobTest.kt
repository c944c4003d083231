package app.plans.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.bottomsheet.AccessController
import app.common.jsonToStepBigPlanList
import app.di3.focsComponent
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import editplan.EditPlanContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Creating a plan by hand: a new weekly plan saved in the plan editor is stored with its title, type and steps. */
@RunWith(RobolectricTestRunner::class)
class InsertPlanJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun stored() = runBlocking { component.planRepository.getAllPlans().first() }

    @Test
    fun aNewPlanIsStoredWithItsTitleTypeAndSteps() {
        val plans = component.viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            EditPlanContent(mutableStateOf(TextFieldValue("Marathon training")), plans.uiState, plans, mutableStateOf(false), AccessController())
        }
        // What the plan type picker and the step sheets send, then the top bar's save.
        plans.handleEvent(PlanIntent.ChangePlanType("weekly"))
        plans.handleEvent(PlanIntent.AddStepBigPlan(StepBigPlan("Monday", timeStamp = 1L,
            stepssmall = listOf(StepSmallPlan("Run 5 km", "07:00", "", false, false, 0), StepSmallPlan("Stretch", "07:40", "", false, false, 0)))))
        plans.handleEvent(PlanIntent.UpdateSignal(true))
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); stored().isNotEmpty() }

        val plan = stored().single()
        assertEquals(listOf("Marathon training", "weekly"), listOf(plan.planName, plan.planType))
        assertEquals(listOf("Monday" to listOf("Run 5 km", "Stretch")),
            plan.stepsbigs!!.jsonToStepBigPlanList().map { step -> step.stepBigName to step.stepssmall.map { it.stepSmallName } })
    }
}
