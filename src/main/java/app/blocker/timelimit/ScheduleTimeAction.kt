/*
 * Builds a time window that starts now and ends after the hour and minute offsets held in Compose
 * int state. It writes the total minutes back into shared state, passes the window to the
 * callback, and then, 500 ms later in the given scope, resets the controller's rule state.
 */
package app.blocker.timelimit

import androidx.compose.runtime.MutableIntState
import app.bottomsheet.AccessController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScheduleTimeAction(
    val callback: (start: String, end: String, alarmType: String, intervalMinutes: Int) -> Unit,
    val label: String,
    val scope: CoroutineScope,
    val hoursOffset: MutableIntState,
    val minutesOffset: MutableIntState,
    val totalIntervalMinutes: MutableIntState,
    val viewModel: AccessController,
): () -> Unit {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val startTime = formatter.format(calendar.time)
        // The offsets are added to the current time, so at 22:30 with 2 h and 45 min the end reads
        // "01:15" and the interval is 165. Only hours and minutes are formatted, so a window that
        // passes midnight loses its date.
        calendar.add(Calendar.HOUR_OF_DAY, hoursOffset.intValue)
        calendar.add(Calendar.MINUTE, minutesOffset.intValue)
        val endTime = formatter.format(calendar.time)
        val interval = (hoursOffset.intValue * 60) + minutesOffset.intValue
        totalIntervalMinutes.intValue = interval
        val totalMinutes: Int = totalIntervalMinutes.intValue
        // The label is passed in the alarmType slot. The callback runs synchronously, before the
        // delayed reset.
        callback.invoke(
            startTime,
            endTime,
            label,
            totalMinutes
        )
        val timeEvent = {
            viewModel.resetRuleState()
        }
        scope.launch {
            delay(500)
            timeEvent()
        }
    }
}
