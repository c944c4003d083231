package com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.common.jsonToStepBigPlanList
import app.common.stepBigPlanListToJson
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.reminer.view.PlanReminderDoneActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** A plan reminder fires: a weekly step's alarm is set again for next week, the reminder shows the step, and its tick marks the step done. */
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverPlanTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    @Test
    fun theAlarmReschedulesShowsTheStepAndTickingItMarksItDone() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val small = StepSmallPlan("Stretch ten minutes", "07:30", "", false, true, 7)
        val big = StepBigPlan("Warm up", timeStamp = 5L, stepssmall = listOf(small))
        val plan = runBlocking {
            component.planRepository.insertPlan(Plan("Morning routine", "weekly", false, false, null, false, false, false, "1", "Home", 1L,
                listOf(big).stepBigPlanListToJson()))
            component.planRepository.getAllPlans().first().single()
        }

        AlarmReceiverPlan().onReceive(context, Intent().putExtra("id", 7).putExtra("isWeekly", true).putExtra("plan", plan)
            .putExtra("stepBigPlan", big).putExtra("stepSmallPlan", small))
        assertEquals(1, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        val started = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(PlanReminderDoneActivity::class.java.name, started.component!!.className)
        ActivityScenario.launch<PlanReminderDoneActivity>(started).use {
            compose.onNodeWithText("Stretch ten minutes").assertIsDisplayed()
            compose.onNodeWithContentDescription(context.getString(2131887278)).performClick()
            val saved = { runBlocking { component.planRepository.getAllPlans().first().single() }.stepsbigs!!.jsonToStepBigPlanList().single().stepssmall.single() }
            settle { saved().isCompleted }
            assertEquals(listOf(true, true), listOf(saved().isCompleted, saved().reminderStatus))
        }
    }
}
