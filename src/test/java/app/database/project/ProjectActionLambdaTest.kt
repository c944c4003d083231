package app.database.project

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.AlarmReceiverPlan
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.reminer.view.PlanReminderDoneActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Saving a new plan in the editor: the insert's completion (ProjectActionLambda) makes the stored plan
 * the one being edited, so a second big step updates that plan instead of inserting another, and the step's
 * reminder gets its alarm; the alarm opens the reminder screen, whose tick marks the step done.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectActionLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun plans() = runBlocking { component.planRepository.getAllPlans().first() }
    private fun field(hint: Int) = hasSetTextAction() and hasAnySibling(hasText(context.getString(hint)))
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Adds a big step with one small step through the step form, optionally with a time, and saves it. */
    private fun addStep(big: String, small: String, hour: String? = null) {
        compose.onNodeWithContentDescription(context.getString(R.string.fab)).performClick()
        if (shown(context.getString(R.string.manual_input))) compose.onNodeWithText(context.getString(R.string.manual_input)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(field(R.string.prompt)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field(R.string.search)).performTextInput(big)
        compose.onNode(field(R.string.prompt)).performTextInput(small)
        if (hour != null) {
            val time = context.getString(R.string.second_option)
            compose.onNodeWithContentDescription(time).performClick()
            compose.onNodeWithText(context.getString(R.string.need_permission_set_alarms)).performClick()
            compose.onNodeWithContentDescription(time).performClick()
            compose.onAllNodesWithText(hour).onFirst().performClick()
            compose.onAllNodesWithText("35").onFirst().performClick()
            compose.onNodeWithText(context.getString(R.string.set_alarm)).performClick()
        }
        compose.onNodeWithContentDescription(context.getString(R.string.accept_step_desc)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown(small) }
        // The add scrolls the list 50 ms later; Save, which empties the list, comes after it as a user's tap would.
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithContentDescription(context.getString(R.string.save)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); plans().any { it.stepsbigs!!.contains(small) } }
    }

    @Test
    fun aSecondBigStepIsSavedIntoTheSamePlan() {
        Robolectric.buildActivity(EditPlanActivity::class.java).setup()
        compose.onNode(field(R.string.plan_name)).performTextInput("Trip")
        addStep("Day one", "Stretch")
        addStep("Day two", "Read")

        val stored = plans().single()
        assertEquals("Trip", stored.planName)
        assertTrue(stored.stepsbigs!!.contains("Stretch") && stored.stepsbigs!!.contains("Read"))
    }

    @Test
    fun aStepReminderIsScheduledFiredAndMarkedDone() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val editor = Robolectric.buildActivity(EditPlanActivity::class.java).setup().get()
        compose.onNode(field(R.string.plan_name)).performTextInput("Trip")
        addStep("Day one", "Stretch", hour = "14")
        val alarms = shadowOf(editor.getSystemService(AlarmManager::class.java))
        // The stored plan comes back through the main looper (LatestPlanJob), then recomposes the editor.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); Snapshot.sendApplyNotifications(); alarms.scheduledAlarms.isNotEmpty() }
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmReceiverPlan::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(PlanReminderDoneActivity::class.java.name, reminder.component!!.className)
        Robolectric.buildActivity(PlanReminderDoneActivity::class.java, Intent(reminder)).setup()
        compose.onNodeWithContentDescription(context.getString(R.string.tick_reminder_desc)).performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); plans().single().stepsbigs!!.contains("\"isCompleted\":true") }
    }
}
