package app.editplan

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Creating a plan by hand: in the plan editor the add button opens the insert-plan sheet, whose manual
 * method is the step form; a step with one small step is added and saved, and the plan is stored under the
 * typed name with that step.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun stored() = runBlocking { component.planRepository.getAllPlans().first() }.firstOrNull { it.planName == "Trip" }
    // A field's hint is drawn beside its editable text while the field is empty.
    private fun field(hint: Int) = hasSetTextAction() and hasAnySibling(hasText(context.getString(hint)))
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aStepWrittenInTheFormIsStoredWithTheNewPlan() {
        Robolectric.buildActivity(EditPlanActivity::class.java).setup()
        compose.onNode(field(R.string.plan_name)).performTextInput("Trip")
        compose.onNodeWithContentDescription(context.getString(R.string.fab)).performClick()
        compose.onNodeWithText(context.getString(R.string.manual_input)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(field(R.string.prompt)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field(R.string.search)).performTextInput("Warm up")
        compose.onNode(field(R.string.prompt)).performTextInput("Stretch")
        compose.onNodeWithContentDescription(context.getString(R.string.accept_step_desc)).performClick()
        // The step joins the form's list and the step field empties for the next one.
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown("Stretch") && compose.onAllNodes(field(R.string.prompt)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(context.getString(R.string.save)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); stored()?.stepsbigs?.contains("Stretch") == true }

        val plan = stored()!!
        assertEquals("custom", plan.planType)
        assertTrue(plan.stepsbigs!!.contains("Warm up"))
    }

    /**
     * Step reminders: the step form's time picker (its first showing is the alarm-permission note) sets the
     * step's time through its confirm (ExportDialogLambda), and the saved plan keeps that time on the step.
     */
    @Test
    fun aTimePickedForAStepIsStoredWithThePlan() {
        Robolectric.buildActivity(EditPlanActivity::class.java).setup()
        compose.onNode(field(R.string.plan_name)).performTextInput("Trip")
        compose.onNodeWithContentDescription(context.getString(R.string.fab)).performClick()
        compose.onNodeWithText(context.getString(R.string.manual_input)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(field(R.string.prompt)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field(R.string.search)).performTextInput("Warm up")
        compose.onNode(field(R.string.prompt)).performTextInput("Stretch")
        val time = context.getString(R.string.second_option)
        compose.onNodeWithContentDescription(time).performClick()
        compose.onNodeWithText(context.getString(R.string.need_permission_set_alarms)).performClick()
        compose.onNodeWithContentDescription(time).performClick()
        // The ring's labels come before the centre readout, which may show the same number.
        compose.onAllNodesWithText("14").onFirst().performClick()
        compose.onAllNodesWithText("35").onFirst().performClick()
        compose.onNodeWithText(context.getString(R.string.set_alarm)).performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.accept_step_desc)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown("Stretch") }
        // The add scrolls the list 50 ms later; Save, which empties the list, comes after it as a user's tap would.
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithContentDescription(context.getString(R.string.save)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); stored()?.stepsbigs?.contains("Stretch") == true }

        assertTrue(stored()!!.stepsbigs!!.contains("14:35"))
    }
}
