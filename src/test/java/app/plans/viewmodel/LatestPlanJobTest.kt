package app.plans.viewmodel

import android.os.Looper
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
import app.di3.settle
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
import org.robolectric.Shadows.shadowOf

/**
 * New plans in the plan editor: each editor keeps the row its first save inserted (InsertPlanJob reads it back by
 * id; LatestPlanJob reloads that row), so two new plans stay two rows, and pinning or archiving plans while an editor
 * is open leaves it as it is.
 */
@RunWith(RobolectricTestRunner::class)
class LatestPlanJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun stored() = runBlocking { component.planRepository.getAllPlans().first() }

    /** A plan editor on a new plan titled [title]. */
    private fun editor(title: String): PlansViewModel {
        val plans = component.viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            EditPlanContent(mutableStateOf(TextFieldValue(title)), plans.uiState, plans, mutableStateOf(false), AccessController())
        }
        return plans
    }

    /** What the step sheet's save sends, then the wait until the editor holds its stored row. */
    private fun save(plans: PlansViewModel, step: String, small: String) {
        // The reloads of the stored row (LatestPlanJob) settle first, as they do while a user writes the next step.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        compose.waitForIdle()
        plans.handleEvent(PlanIntent.AddStepBigPlan(StepBigPlan(step, timeStamp = System.nanoTime(),
            stepssmall = listOf(StepSmallPlan(small, "", "", false, false, 0)))))
        plans.handleEvent(PlanIntent.UpdateSignal(true))
        // The stored row comes back on the main looper (InsertPlanJob, LatestPlanJob).
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Snapshot.sendApplyNotifications()
            plans.uiState.value.let { !it.updateSignal && it.planSingle != null } && stored().any { it.stepsbigs!!.contains(small) }
        }
    }

    @Test
    fun twoNewPlansAreTwoRowsWithTheirOwnSteps() {
        val garden = editor("Garden Plan")
        save(garden, "Dig", "Spade")
        save(garden, "Sow", "Seeds")
        val trip = editor("Trip Plan")
        save(trip, "Pack", "Bag")
        save(trip, "Unpack", "Shoes")

        assertEquals(listOf("Garden Plan" to listOf("Dig", "Sow"), "Trip Plan" to listOf("Pack", "Unpack")),
            stored().map { plan -> plan.planName to plan.stepsbigs!!.jsonToStepBigPlanList().map { it.stepBigName } })
        assertEquals("Trip Plan", trip.uiState.value.planSingle!!.planName)
    }

    @Test
    fun pinningOneAndArchivingTheOtherLeavesTheOpenEditorsAsTheyAre() {
        val garden = editor("Garden Plan")
        save(garden, "Dig", "Spade")
        val trip = editor("Trip Plan")
        save(trip, "Pack", "Bag")
        // The plans list's options: Garden Plan pinned, Trip Plan archived; only a pinned plan is left.
        val (gardenRow, tripRow) = stored()
        runBlocking {
            component.planRepository.updatePlan(gardenRow.apply { pin = true })
            component.planRepository.updatePlan(tripRow.apply { archive = true })
        }
        settle { shadowOf(Looper.getMainLooper()).idle(); garden.uiState.value.planSingle!!.pin }

        assertEquals(listOf("Garden Plan" to true, "Trip Plan" to false),
            listOf(garden, trip).map { it.uiState.value.planSingle!!.let { plan -> plan.planName to plan.pin } })
    }
}
