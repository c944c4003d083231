package app.calendar

import android.app.AlarmManager
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.common.FirstDayPrefs
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.ResetWeeklyTasksReceiver
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The first day of the week (L4): picking Sunday stores it and moves the weekly reset alarm to the next Sunday at midnight. */
@RunWith(RobolectricTestRunner::class)
class FirstDayOfWeekActionTest {
    @Test
    fun aPickedDayIsStoredAndTheWeeklyResetMovesToIt() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val day = mutableIntStateOf(1)
        val dialog = mutableStateOf(true)
        FirstDayOfWeekAction(0, FirstDayPrefs(context), context, day, dialog).invoke()

        assertEquals(Calendar.SUNDAY, context.getSharedPreferences("first_day_of_weekly", Context.MODE_PRIVATE).getInt("FIRST_DAY_OF_WEEK", 0))
        assertEquals(0, day.intValue)
        assertFalse(dialog.value)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.last()
        assertEquals(ResetWeeklyTasksReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(Calendar.SUNDAY, 0, 0), listOf(at.get(Calendar.DAY_OF_WEEK), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        assertTrue(at.timeInMillis - System.currentTimeMillis() in 0..7L * 24 * 3600 * 1000)
    }
}
