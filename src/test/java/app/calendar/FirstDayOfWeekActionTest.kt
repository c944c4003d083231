package app.calendar

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.ResetWeeklyTasksReceiver
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The first day of the week: picking Sunday in the settings' picker stores it and moves the weekly reset alarm to the next Sunday at midnight. */
@RunWith(RobolectricTestRunner::class)
class FirstDayOfWeekActionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPickedDayIsStoredAndTheWeeklyResetMovesToIt() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        compose.onNodeWithText(context.getString(R.string.first_day_of_week)).performScrollTo().performClick()
        val sunday = context.getString(R.string.sunday)
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[0].performClick() // the first row's radio: Sunday
        compose.waitForIdle()

        assertEquals(Calendar.SUNDAY, context.getSharedPreferences("first_day_of_weekly", Context.MODE_PRIVATE).getInt("FIRST_DAY_OF_WEEK", 0))
        compose.onNodeWithText(sunday).assertExists() // the dialog closed; the settings row shows the picked day
        val alarm = shadowOf(settings.getSystemService(AlarmManager::class.java)).scheduledAlarms.last() // the picker's context
        assertEquals(ResetWeeklyTasksReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(Calendar.SUNDAY, 0, 0), listOf(at.get(Calendar.DAY_OF_WEEK), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        assertTrue(at.timeInMillis - System.currentTimeMillis() in 0..7L * 24 * 3600 * 1000)
    }
}
