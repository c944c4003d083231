/*
 * Finishes the activity after a 100 ms pause, only when the state marks the reminder completed.
 */
package app.plan.reminder

import android.app.Activity
import androidx.compose.runtime.State
import app.reminder.ReminderPlanState
import kotlinx.coroutines.delay

suspend fun ReminderAutoFinish(
    activity: Activity,
    state: State<ReminderPlanState>
) {
    if (state.value.isCompleted == true) {
        delay(100)
        activity.finish()
    }
}
