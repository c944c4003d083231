package blocker.service

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.data.files.NotificationDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification-day reset (kind 7): the marked days go off without a limit, then the marks are cleared. */
@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    @Test
    fun theResetTurnsTheMarkedDaysOffAndClearsTheMarks() {
        val week = arrayListOf(NotificationDay("Monday", 2, true, 5, 0), NotificationDay("Tuesday", 3, true, 4, 1))
        val days = mutableStateOf<MutableList<NotificationDay>>(mutableListOf())
        val marked = mutableStateOf(mutableListOf(1))

        DispatchLambda(week, days, marked, mutableFloatStateOf(40f), 7)()

        assertEquals(listOf(true to 5, false to null), days.value.map { it.active to it.targetNotificationLimit })
        assertEquals(emptyList<Int>(), marked.value)
    }
}
