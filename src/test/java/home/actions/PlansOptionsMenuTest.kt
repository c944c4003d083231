package home.actions

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.common.jsonToStepBigPlanList
import app.common.stepBigPlanListToJson
import app.di3.focsComponent
import app.editplan.EditPlanScreen
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.plans.ui.PlansListScreen
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tracking steps and keeping plans: a plan card's options pin or archive that plan, and in the plan editor a ticked step is stored done and a step moved up keeps its new place. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: below the plans tab's header, the pinned and other titles and the three cards fit.
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlansOptionsMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun plan(name: String, steps: String = "[]") = Plan(name, "custom", false, false, null, false, false, false, "1", "Home", 1L, steps)

    private fun stored() = runBlocking { component.planRepository.getAllPlans().first() }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Taps the options button on the card of the plan [name], then the menu item [option]. */
    private fun choose(name: String, option: Int) {
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown(name) }
        compose.onNode(hasContentDescription(context.getString(R.string.plan_overflow_menu)) and hasAnyAncestor(hasText(name))).performClick()
        compose.waitUntil(5_000) { shown(context.getString(option)) }
        compose.onNodeWithText(context.getString(option)).performClick()
    }

    @Test
    fun theOptionsOfAPlanCardPinOrArchiveThatPlan() {
        runBlocking { listOf(plan("Marathon"), plan("Exam revision"), plan("Old diet")).forEach { component.planRepository.insertPlan(it) } }
        val plans = component.viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PlansListScreen(plans, events, mutableStateOf(HomeState()), HomeViewModel())
        }

        choose("Marathon", R.string.pin_this_plan)
        compose.waitUntil(5_000) { stored().single { it.planName == "Marathon" }.pin }
        choose("Old diet", R.string.archive_this_plan)
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); !shown("Old diet") }

        assertEquals(mapOf("Marathon" to listOf(true, false), "Exam revision" to listOf(false, false), "Old diet" to listOf(false, true)),
            stored().associate { it.planName to listOf(it.pin, it.archive) })
    }

    @Test
    fun aTickedStepIsStoredDoneAndAStepMovedUpKeepsItsPlace() {
        val steps = listOf(
            StepBigPlan("Monday", timeStamp = 1L, stepssmall = listOf(StepSmallPlan("Run", "", "", false, false, 1), StepSmallPlan("Stretch", "", "", false, false, 2))),
            StepBigPlan("Tuesday", timeStamp = 2L, stepssmall = listOf(StepSmallPlan("Swim", "", "", false, false, 3))))
        val week = plan("Training", steps.stepBigPlanListToJson())
        week.id = runBlocking { component.planRepository.insertPlan(week).toInt() }
        val plans = component.viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle(mapOf("plan" to week))) as PlansViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { EditPlanScreen(plans) }
        compose.waitUntil(5_000) { shown("Stretch") }

        // The completion dot of a step: the clickable without text or description standing left of and above its name.
        val name = compose.onNodeWithText("Stretch", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val dot = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config &&
                it.boundsInRoot.right <= name.left && it.boundsInRoot.top <= name.top
        }.maxBy { it.boundsInRoot.top }
        compose.onNode(SemanticsMatcher("the dot of Stretch") { it.id == dot.id }).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); stored().single().stepsbigs!!.jsonToStepBigPlanList()[0].stepssmall[1].isCompleted }

        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick) and hasAnyDescendant(hasText("Tuesday")), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnLongClick)
        compose.waitUntil(5_000) { shown(context.getString(R.string.up)) }
        compose.onNodeWithText(context.getString(R.string.up)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); stored().single().stepsbigs!!.jsonToStepBigPlanList()[0].stepBigName == "Tuesday" }

        assertEquals(listOf("Tuesday" to listOf("Swim" to false), "Monday" to listOf("Run" to false, "Stretch" to true)),
            stored().single().stepsbigs!!.jsonToStepBigPlanList().map { big -> big.stepBigName to big.stepssmall.map { it.stepSmallName to it.isCompleted } })
    }
}
