package alarms2

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {
    @Test
    fun aPassedTimeWithNoDateRingsTomorrow() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val plan = Plan("Morning run", "custom", false, false, null, false, false, false, "1", "Home", 1L, "[]")
        AlarmScheduler.scheduleAlarm(context, 7, plan, null, StepSmallPlan("Run", "00:00", "", false, true, 7))

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())
    }
}
