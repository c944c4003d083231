package app.project.ui

import android.app.AlarmManager
import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.ResetWeeklyTasksReceiver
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
 * A weekly plan by hand: the empty plan's design switch (AppearanceSection) runs StateAction's weekly
 * switch, which lays out the week's days, makes the plan weekly and schedules the weekly reset; saved, it is
 * stored as a weekly plan.
 */
@RunWith(RobolectricTestRunner::class)
class StateActionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theDesignSwitchMakesAWeeklyPlan() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val editor = Robolectric.buildActivity(EditPlanActivity::class.java).setup().get()
        val sunday = context.getString(R.string.week_sunday)
        compose.onNodeWithText(context.getString(R.string.usePreviousColor)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText(sunday).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.save)).performClick()
        val plans = focsComponent().planRepository
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); runBlocking { plans.getAllPlans().first() }.isNotEmpty() }

        val plan = runBlocking { plans.getAllPlans().first() }.single()
        assertEquals("weekly", plan.planType)
        assertEquals(7, Regex("\"stepBigName\"").findAll(plan.stepsbigs!!).count())
        val reset = shadowOf(editor.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(ResetWeeklyTasksReceiver::class.java.name, shadowOf(reset.operation).savedIntent.component!!.className)
    }

    @Test
    fun theWeekStartsOnTheChosenFirstDay() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Nothing stored is Monday; the day picker stores Calendar's day (Sunday = 1).
        for ((firstDay, name) in listOf(null to R.string.monday, Calendar.SUNDAY to R.string.sunday)) {
            firstDay?.let { context.getSharedPreferences("first_day_of_weekly", 0).edit().putInt("FIRST_DAY_OF_WEEK", it).commit() }
            val plans = focsComponent().viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
            settle { plans.uiState.value.templatePlanBigStepListLiveWeekly.isNotEmpty() }
            assertEquals(context.getString(name), plans.uiState.value.templatePlanBigStepListLiveWeekly.first().stepBigName)
        }
    }
}
