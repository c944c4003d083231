package app.alarm.todo

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.di3.BaseApplication
import app.schedule.StoredSettings
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import java.util.Calendar

object AlarmScheduler {
    @JvmStatic
    fun scheduleTodoAlarm(
        context: BaseApplication,
        id: Int,
        todo: Todo,
        projectName: String?,
        project: Project?,
        blockModel: StoredSettings?
    ) {
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val intent = Intent(context, AlarmReceiverTodo::class.java).apply {
                putExtra("id", id)
                putExtra("todo", todo)
                putExtra("project", project)
                putExtra("blockModel", blockModel)
                putExtra("projectName", projectName)
            }

            // The id is the request code, so scheduling again with the same id reuses the pending
            // intent and FLAG_UPDATE_CURRENT swaps in the new extras; different ids give separate
            // alarms.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                id,
                intent,
                (PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) PendingIntent.FLAG_IMMUTABLE else 0)
            )

            val calendar = Calendar.getInstance()
            // Hour is read from characters 0–1 and minute from 3–4, so "09:30" gives 09:30:00.000;
            // a string shorter than five characters or with non-digits there throws and lands in
            // the catch.
            if (todo.timeValue.isNotEmpty()) {
                calendar.set(Calendar.HOUR_OF_DAY, todo.timeValue.substring(0, 2).toInt())
                calendar.set(Calendar.MINUTE, todo.timeValue.substring(3, 5).toInt())
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            } else {
                // An empty time means midnight at the start of the chosen day.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            }

            // Year is read from characters 0–3, month from 5–6 and day from 8–9; month "03"
            // becomes Calendar index 2 because Calendar months count from zero. An empty date
            // keeps today, so a time already past today gives a trigger in the past.
            if (todo.dateValue.isNotEmpty()) {
                calendar.set(Calendar.YEAR, todo.dateValue.substring(0, 4).toInt())
                calendar.set(Calendar.MONTH, todo.dateValue.substring(5, 7).toInt() - 1)
                calendar.set(Calendar.DAY_OF_MONTH, todo.dateValue.substring(8, 10).toInt())
            }

            // RTC_WAKEUP uses wall-clock time and wakes the device, and this call lets the alarm
            // fire even while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        } catch (e: Exception) {
            // The failure is only printed and is not rethrown.
            println("Hata: ${e.localizedMessage}")
        }
    }
}
