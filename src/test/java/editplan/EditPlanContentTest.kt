package editplan

import android.app.AlarmManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.bottomsheet.AccessController
import app.di3.focsComponent
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.AlarmReceiverPlan
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import java.util.Calendar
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

/** Reminders on plan steps: a step saved with a reminder in the plan editor is stored and gets its alarm at its date and time. */
@RunWith(RobolectricTestRunner::class)
class EditPlanContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun stored() = runBlocking { component.planRepository.getAllPlans().first() }.single()

    @Test
    fun aStepSavedWithAReminderIsStoredAndItsAlarmIsSet() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val plan = Plan("Morning", "custom", false, false, null, false, false, false, "1", "Home", 1L, "[]")
        plan.id = runBlocking { component.planRepository.insertPlan(plan).toInt() }
        val plans = component.viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle(mapOf("plan" to plan))) as PlansViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            EditPlanContent(mutableStateOf(TextFieldValue("Morning")), plans.uiState, plans, mutableStateOf(false), AccessController())
        }
        // What the step sheet's save sends.
        plans.handleEvent(PlanIntent.AddStepBigPlan(StepBigPlan("Warm up",
            stepssmall = listOf(StepSmallPlan("Stretch", "07:30", "2030/05/01", false, true, 42)))))
        plans.handleEvent(PlanIntent.SetupAlarm(true))
        plans.handleEvent(PlanIntent.UpdateSignal(true))
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // The view model writes its state outside composition; after other tests in this JVM the global snapshot
        // manager no longer sends those writes on, so the wait sends them as it would.
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); alarms.scheduledAlarms.isNotEmpty() && stored().stepsbigs!!.contains("Stretch") }

        val alarm = alarms.scheduledAlarms.single()
        val due = Calendar.getInstance().apply { set(2030, Calendar.MAY, 1, 7, 30, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(listOf(due, AlarmReceiverPlan::class.java.name, 42), listOf(alarm.triggerAtTime, fired.component!!.className, fired.getIntExtra("id", 0)))
        assertTrue(stored().stepsbigs!!.contains("\"reminderStatus\":true"))
    }
}
