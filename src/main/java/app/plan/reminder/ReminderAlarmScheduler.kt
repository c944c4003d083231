/*
 * Schedules one exact wake-up alarm that delivers the current plan, big step and small step to
 * AlarmReceiverPlan, set for ten minutes after the current minute. Nothing is scheduled unless all
 * three single-item state values are present, but the closing half-second delay runs on every
 * call.
 */
package app.plan.reminder

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.State
import app.reminder.ReminderPlanState
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.AlarmReceiverPlan
import kotlinx.coroutines.delay
import java.util.Calendar

suspend fun ReminderAlarmScheduler(
    activity: Activity,
    state: State<ReminderPlanState>
) {
    state.value.planSingle?.let { plan ->
        val step_big_plan = state.value.stepBigPlanSingle
        if(step_big_plan != null) {
            val step_small_plan = state.value.stepSmallPlanSingle
            if(step_small_plan != null) {

                val id = state.value.alarmID

                val context = activity
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager


                // The alarm ID travels as an extra and also serves as the PendingIntent request
                // code below.
                val intent = Intent(context, AlarmReceiverPlan::class.java).apply {
                    putExtra("id", id)
                    putExtra("plan", plan)
                    putExtra("stepBigPlan", step_big_plan)
                    putExtra("stepSmallPlan", step_small_plan)
                }

                // Reusing the same request code with FLAG_UPDATE_CURRENT returns the existing
                // PendingIntent with its extras replaced, so scheduling again for the same ID
                // replaces the earlier alarm instead of adding another.
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PendingIntent.getBroadcast(
                        context,
                        id,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                }

                // Starts from now with seconds and milliseconds cleared; the trigger adds ten
                // minutes, so a call at 14:32:47 fires at 14:42:00.
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, get(Calendar.MINUTE))
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }

                if (step_small_plan.dateValue.isNotEmpty()) {
                    calendar.apply {
                        set(Calendar.YEAR, get(Calendar.YEAR))
                        set(Calendar.MONTH, get(Calendar.MONTH))
                        set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH))
                    }
                }

                // RTC_WAKEUP uses wall-clock time and wakes the device, and the exact-while-idle
                // variant lets the alarm fire during Doze.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis + 10 * 60 * 1000,
                    pendingIntent
                )
            }
        }
    }
    delay(500)
}
