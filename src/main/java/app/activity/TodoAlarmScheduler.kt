package app.activity

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.State
import feature.todo.reminder.ReminderTodoState
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import kotlinx.coroutines.delay
import java.util.Calendar

class TodoAlarmScheduler(
    private val activity: Activity,
    private val todoState: State<ReminderTodoState>
) {

    /**
     * @details Alarm kuruyor.
     */
    suspend fun schedule() {
        val todo = todoState.value.todoSingleLive
        val id = todo.alarmId

        // Throws NullPointerException when the project has no name, before any alarm is built; the
        // name travels under the projectName extra.
        val time = todoState.value.projectSingle.projectName!!
        val project = todoState.value.projectSingle
        val blockModel = todoState.value.blockProjectSingleLive



        // zaman ayarlama işlemi
        val alarmManager =
            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(activity, AlarmReceiverTodo::class.java).apply {
            putExtra("id", id)
            putExtra("todo", todo)
            putExtra("project", project)
            putExtra("blockModel", blockModel)
            putExtra("projectName", time)
        }

        // alarmId is the request code, and FLAG_UPDATE_CURRENT makes a later call with the same id
        // reuse the existing PendingIntent with the new extras, so the alarm is replaced rather
        // than added.
        val pendingIntent = PendingIntent.getBroadcast(
            activity, id, alarmIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        // Alarm zamanını ayarlama
        val calendarInstance = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // The calendar holds the present moment with seconds and milliseconds cleared, and this
        // branch writes back year, month and day from the same instance, so the date stays today.
        // At 14:37:25.500 the trigger becomes 14:37:00.000 plus 600000 ms, which is 14:47:00.
        if (todo.dateValue.isNotEmpty()) {
            calendarInstance.apply {
                set(
                    Calendar.YEAR,
                    get(Calendar.YEAR)
                )
                set(
                    Calendar.MONTH,
                    get(Calendar.MONTH)
                )
                set(
                    Calendar.DAY_OF_MONTH,
                    get(Calendar.DAY_OF_MONTH)
                )
            }
        }


        // Alarmı belirli bir zamanda tetikleme (burada 10 dakika sonra tetiklenecek)
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendarInstance.timeInMillis + 600000, // 10 min from now
            pendingIntent
        )
        // Waits half a second after the alarm is set before returning to the caller.
        delay(500L)

    }

    companion object {
        /** Sets the reminder's next alarm, as schedule() does. */
        suspend fun setAlarmsForCrossDayTodo(activity: Activity, todoState: State<ReminderTodoState>) =
            TodoAlarmScheduler(activity, todoState).schedule()
    }
}
