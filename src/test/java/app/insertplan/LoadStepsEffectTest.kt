package app.insertplan

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.common.jsonToStepBigPlanList
import app.di3.focsComponent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Steps by hand on an existing big step: a weekly plan's day opens the step sheet with the day's title
 * (LoadStepsEffect), so a step with a reminder time saves into that day and gets its weekly alarm on that day.
 */
@RunWith(RobolectricTestRunner::class)
class LoadStepsEffectTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun plans() = runBlocking { focsComponent().planRepository.getAllPlans().first() }
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aWeeklyDaysStepIsSavedWithItsWeeklyAlarm() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val editor = Robolectric.buildActivity(EditPlanActivity::class.java).setup().get()
        val monday = context.getString(R.string.monday)
        compose.onNodeWithText(context.getString(R.string.usePreviousColor)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown(context.getString(R.string.sunday)) }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(monday))
        compose.onNodeWithText(monday).performClick()
        val prompt = hasSetTextAction() and hasAnySibling(hasText(context.getString(R.string.prompt)))
        compose.waitUntil(5_000) { compose.onAllNodes(prompt).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(prompt).performTextInput("Water plants")
        val time = context.getString(R.string.second_option)
        compose.onNodeWithContentDescription(time).performClick()
        compose.onNodeWithText(context.getString(R.string.need_permission_set_alarms)).performClick()
        compose.onNodeWithContentDescription(time).performClick()
        // The clock face's numbers overlap, so they are picked by their click actions.
        listOf("07", "30").forEach { compose.onAllNodes(hasText(it) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick) }
        compose.onNodeWithText(context.getString(R.string.set_alarm)).performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.accept_step_desc)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown("Water plants") }
        // The add scrolls the list 50 ms later; Save, which empties the list, comes after it as a user's tap would.
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithContentDescription(context.getString(R.string.save)).performClick()
        val alarms = shadowOf(editor.getSystemService(AlarmManager::class.java))
        fun weekly() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.getBooleanExtra("isWeekly", false) }
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); Snapshot.sendApplyNotifications(); weekly().isNotEmpty() }

        val day = plans().single().stepsbigs!!.jsonToStepBigPlanList().single { it.stepssmall.isNotEmpty() }
        assertEquals(monday to listOf("Water plants" to "07:30"), day.stepBigName to day.stepssmall.map { it.stepSmallName to it.timeValue })
        val due = Calendar.getInstance().apply { timeInMillis = weekly().single().triggerAtTime }
        assertEquals(listOf(Calendar.MONDAY, 7, 30), listOf(due.get(Calendar.DAY_OF_WEEK), due.get(Calendar.HOUR_OF_DAY), due.get(Calendar.MINUTE)))
    }
}
