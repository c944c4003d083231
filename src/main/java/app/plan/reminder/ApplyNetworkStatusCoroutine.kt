package app.plan.reminder

import android.app.Activity
import androidx.compose.runtime.State
import app.reminder.ReminderPlanState
import kotlinx.coroutines.CoroutineScope

/** Dismissing the plan reminder sets it to ring again in ten minutes (ReminderAlarmScheduler). */
class ApplyNetworkStatusCoroutine(
    private val activity: Activity,
    private val state: State<*>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = ReminderAlarmScheduler(activity, state as State<ReminderPlanState>)
}
