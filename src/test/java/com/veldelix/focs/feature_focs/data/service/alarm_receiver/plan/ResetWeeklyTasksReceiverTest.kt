package com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.calendar.FirstDayOfWeekAction
import app.common.FirstDayPrefs
import app.common.stepBigPlanListToJson
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The weekly reset: the chosen first day of the week sets the reset alarm, and the reset clears the steps of weekly plans only. */
@RunWith(RobolectricTestRunner::class)
class ResetWeeklyTasksReceiverTest {
    private val component = focsComponent()

    private fun plan(name: String, type: String) = Plan(name, type, false, false, null, false, false, false, "1", "Home", 1L,
        arrayListOf(StepBigPlan("Monday", done = true, stepssmall = listOf(StepSmallPlan("Run", "07:00", "", true, false, 3))))
            .stepBigPlanListToJson())

    /** Each stored plan's name and how many of its steps are marked done. */
    private fun stored() = runBlocking { component.planRepository.getAllPlans().first() }
        .associate { it.planName to Regex("\"(done|isCompleted)\":true").findAll(it.stepsbigs!!).count() }

    @Test
    fun theResetAlarmFallsOnTheChosenDayAndClearsWeeklyStepsOnly() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The day picker's item for Monday (its state index is one less than Calendar's day).
        FirstDayOfWeekAction(Calendar.MONDAY - 1, FirstDayPrefs(context), context, mutableIntStateOf(0), mutableStateOf(true)).invoke()
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val due = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(Calendar.MONDAY, 0, 0), listOf(due.get(Calendar.DAY_OF_WEEK), due.get(Calendar.HOUR_OF_DAY), due.get(Calendar.MINUTE)))
        assertEquals(ResetWeeklyTasksReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        runBlocking { listOf(plan("Gym week", "weekly"), plan("Thesis", "custom")).forEach { component.planRepository.insertPlan(it) } }
        assertEquals(mapOf("Gym week" to 2, "Thesis" to 2), stored())
        ResetWeeklyTasksReceiver().onReceive(context, Intent())
        settle { stored()["Gym week"] == 0 }
        assertEquals(mapOf("Gym week" to 0, "Thesis" to 2), stored())
    }
}
