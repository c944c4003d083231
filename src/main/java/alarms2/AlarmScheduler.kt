/*
 * Schedules one-shot exact wake-up alarms through AlarmManager: a dated reminder for a plan step,
 * a weekly reminder on a given weekday, and a weekly reset at midnight of the saved first day of
 * the week. Each method builds a broadcast PendingIntent for a receiver, works out a Calendar time
 * from the step's text fields or from preferences, and passes both to setExactAndAllowWhileIdle.
 * The request code of each PendingIntent identifies the alarm, so calling a method again with the
 * same code and receiver replaces the earlier alarm rather than adding another.
 */
package alarms2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.AlarmReceiverPlan
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.ResetWeeklyTasksReceiver
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

import java.util.Calendar
import java.util.regex.Pattern

object AlarmScheduler {
    /**
     * Reads timeValue as "HH:mm" by position, so "07:30" gives hour 7 and minute 30, and an empty
     * time means midnight. Any exception, whether from parsing a short or non-numeric string or
     * from the alarm call, is caught and printed, and then no alarm is set.
     */
    fun scheduleAlarm(
        context: Context,
        id: Int,
        plan: Plan,
        stepBigPlan: StepBigPlan?,
        stepSmallPlan: StepSmallPlan
    ) {
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiverPlan::class.java)

            // The receiver gets the id and the three plan objects back from these extras, and
            // stepBigPlan may be null here.
            intent.putExtra("id", id)
            intent.putExtra("plan", plan)
            intent.putExtra("stepBigPlan", stepBigPlan)
            intent.putExtra("stepSmallPlan", stepSmallPlan)

            // The request code is id, and Android ignores extras when it compares intents. A
            // second call with the same id therefore updates these extras, and the later
            // setExactAndAllowWhileIdle replaces the earlier alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                context, id, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            val calendar: Calendar = Calendar.getInstance()

            if (stepSmallPlan.timeValue.isNotEmpty()) {
                calendar.set(Calendar.HOUR_OF_DAY, stepSmallPlan.timeValue.subSequence(0, 2).toString().toInt())
                calendar.set(Calendar.MINUTE, stepSmallPlan.timeValue.subSequence(3, 5).toString().toInt())
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            }else {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            }

            // dateValue is read by position: year from chars 0-3, month from 5-6, day from 8-9.
            // Calendar months start at 0, so month 3 becomes 2. An empty date keeps today, and a
            // time that has already passed today moves to tomorrow.
            if (stepSmallPlan.dateValue.isNotEmpty()) {
                calendar.set(Calendar.YEAR, stepSmallPlan.dateValue.subSequence(0, 4).toString().toInt())
                calendar.set(Calendar.MONTH, stepSmallPlan.dateValue.subSequence(5, 7).toString().toInt() - 1)
                calendar.set(Calendar.DAY_OF_MONTH, stepSmallPlan.dateValue.subSequence(8, 10).toString().toInt())
            } else if (calendar.before(Calendar.getInstance())) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }


            val alarmTime = calendar.timeInMillis
            // RTC_WAKEUP uses wall-clock time and wakes the device; the alarm fires once, even in
            // Doze, and does not repeat.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
        }catch (ex: Exception) {
            println("Hata: ${ex.localizedMessage}")
        }
    }
    /**
     * Sets a one-shot alarm at timeValue on weekday dayOfWeek, which is a Calendar constant such
     * as Calendar.MONDAY. Only a strict two-digit "HH:mm" passes the pattern, so "7:30" is
     * rejected with a printed message and nothing is scheduled.
     */
    fun scheduleWeeklyAlarm(
        context: Context,
        id: Int,
        dayOfWeek: Int,
        plan: Plan,
        stepBigPlan: StepBigPlan,
        stepSmallPlan: StepSmallPlan
    ) {
        try {
            val c: Calendar = Calendar.getInstance()
            val p = Pattern.compile("^\\d{2}:\\d{2}$")
            if (p.matcher(stepSmallPlan.timeValue).matches()) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, AlarmReceiverPlan::class.java)


                // isWeekly lets the receiver tell this alarm apart from the dated one, since
                // scheduleAlarm never adds this extra.
                intent.putExtra("isWeekly", true)
                intent.putExtra("id", id)
                intent.putExtra("plan", plan)
                intent.putExtra("stepBigPlan", stepBigPlan)
                intent.putExtra("stepSmallPlan", stepSmallPlan)

                val pendingIntent = PendingIntent.getBroadcast(
                    context, id, intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )


                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(stepSmallPlan.timeValue.substring(0, 2)))
                c.set(Calendar.MINUTE, Integer.parseInt(stepSmallPlan.timeValue.substring(3, 5)))
                c.set(Calendar.SECOND, 0)
                c.set(Calendar.MILLISECOND, 0)
                // Setting DAY_OF_WEEK moves the date within the current calendar week and keeps
                // the time set above.
                c.set(Calendar.DAY_OF_WEEK, dayOfWeek)


                // Example: on Wednesday at 10:00 with Monday 09:00, this week's Monday has passed,
                // so the alarm moves to next Monday at 09:00; a later day in this week is kept as
                // is.
                if (c.before(Calendar.getInstance())) {
                    c.add(Calendar.WEEK_OF_YEAR, 1)
                }
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.timeInMillis, pendingIntent)
            }else{
                 println("Hata Alarm: Geçersiz zaman formatı")
            }
        } catch (ex: Exception) {
            println("Hata Alarm: ${ex.localizedMessage}")
        }
    }

    @JvmStatic
    fun scheduleWeeklyReset(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ResetWeeklyTasksReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 500, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        val prefs = context.getSharedPreferences("first_day_of_weekly", Context.MODE_PRIVATE)
        // The week start is read from the "first_day_of_weekly" preferences and falls back to
        // Monday when nothing was saved.
        val savedFirstDayOfWeek = prefs.getInt("FIRST_DAY_OF_WEEK", Calendar.MONDAY)
        val c: Calendar = Calendar.getInstance()
        c.set(Calendar.DAY_OF_WEEK, savedFirstDayOfWeek)
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)

        // Eğer geçmişte kaldıysa bir hafta sonrası için planla
        if (c.before(Calendar.getInstance())) {
            c.add(Calendar.WEEK_OF_YEAR, 1)
        }

        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            c.timeInMillis,
            pendingIntent
        )
    }

}
