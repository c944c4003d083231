/*
 * Handles a fired plan reminder alarm. It reads an id, a weekly flag and the plan with its big and
 * small step from the intent, using the extra helpers on Android 13 and later and plain
 * serializable or parcelable extras before that. A weekly alarm whose three objects all arrived is
 * booked again for the current weekday. It then opens PlanReminderDoneActivity with the same
 * values and, two seconds later, hands the status store, sound player and those values to a
 * ReminderTask on the main thread.
 */
package com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan

import extras.PlanExtra
import alarms2.AlarmScheduler
import alarms2.BigPlanExtra
import alarms2.ReminderTask
import alarms2.SmallPlanExtra
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.ActivityStatusStore
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.reminer.view.PlanReminderDoneActivity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import java.util.Calendar

class AlarmReceiverPlan : BroadcastReceiver() {
    companion object{
        /**
         * Id used when the intent is null or has no "id" extra, so the activity and ReminderTask
         * then receive 0.
         */
        const val NO_VALUE = 0
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        // The non-null assertion throws at once if no context is passed, and every later step
        // relies on it.
        val activityStatusStore = ActivityStatusStore.getInstance(context!!)
        val mediaPlayer = context.let { MediaPlayer.create(it, R.raw.audi_reminder_plan) }
        var id:Int = NO_VALUE
        var isWeekly:Boolean = false
        var plan:Plan? = null
        var stepBigPlan:StepBigPlan? = null
        var stepSmallPlan:StepSmallPlan? = null
        if (intent != null){
            id = intent.getIntExtra("id", NO_VALUE)
            isWeekly = intent.getBooleanExtra("isWeekly", false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                plan = PlanExtra.getPlan(intent)
                stepBigPlan = BigPlanExtra.getBigPlan(intent)
                stepSmallPlan = SmallPlanExtra.getSmallPlan(intent)
            }else{
                // Safe casts leave a value null instead of throwing when an extra is missing or
                // holds another type.
                plan = intent.getSerializableExtra("plan") as? Plan
                stepBigPlan = intent.getParcelableExtra<Parcelable>("stepBigPlan") as? StepBigPlan
                stepSmallPlan = intent.getSerializableExtra("stepSmallPlan") as? StepSmallPlan
            }
        }
        // If any of the three objects is null, no next weekly alarm is booked, but the reminder
        // below still opens.
        if (isWeekly && plan != null && stepBigPlan != null && stepSmallPlan != null) {
            val calendar = Calendar.getInstance()
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so an alarm firing on a
            // Tuesday passes 3.
            val currentDay = calendar[Calendar.DAY_OF_WEEK]
            AlarmScheduler.scheduleWeeklyAlarm(
                context,
                id,
                currentDay,
                plan,
                stepBigPlan,
                stepSmallPlan
            )
        }
        val reminderIntent = Intent(context, PlanReminderDoneActivity::class.java)
        reminderIntent.putExtra("id",  id)
        reminderIntent.putExtra("plan",  plan)
        reminderIntent.putExtra("stepBigPlan",  stepBigPlan)
        reminderIntent.putExtra("stepSmallPlan",  stepSmallPlan)
        reminderIntent.putExtra("sound", true)
        // A receiver's context is not an activity, so NEW_TASK is needed to start one, and
        // CLEAR_TASK drops any task already there.
        reminderIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(reminderIntent)
        val delayTime:Long = 2000
        Handler(Looper.getMainLooper())
            .postDelayed(
                ReminderTask(
                    activityStatusStore,
                    mediaPlayer,
                    reminderIntent,
                    context,
                    Ref.IntRef().apply { element = id },
                    Ref.ObjectRef<StepBigPlan?>().apply { element = stepBigPlan },
                    Ref.ObjectRef<StepSmallPlan?>().apply { element = stepSmallPlan },
                    0
                ),
                delayTime
            )
    }

    private suspend fun stopAlarmSound(mediaPlayer: MediaPlayer?){
        delay(5000)
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }
}
