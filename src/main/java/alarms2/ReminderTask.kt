package alarms2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.icons.NotificationIcons

import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.ActivityStatusStore
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Captures all arguments and defers the work to run, so the result can be handed to anything that
 * executes a Runnable.
 */
fun ReminderTask(
    activityStatusStore: ActivityStatusStore,
    ringtone: MediaPlayer?,
    notificationIntent: Intent,
    context: Context,
    mainActivityPendingIntentId: Ref.IntRef,
    titleRef: Ref.ObjectRef<*>,
    textRef: Ref.ObjectRef<*>,
    id: Int
): Runnable {
    return Runnable {
        run(
            activityStatusStore,
            ringtone,
            notificationIntent,
            context,
            mainActivityPendingIntentId,
            titleRef,
            textRef,
            id
        )
    }
}

// id 0: plan hatırlatıcısı, diğer değerler: todo hatırlatıcısı.
private fun run(
    activityStatusStore: ActivityStatusStore,
    ringtone: MediaPlayer?,
    notificationIntent: Intent,
    context: Context,
    mainActivityPendingIntentId: Ref.IntRef,
    titleRef: Ref.ObjectRef<*>,
    textRef: Ref.ObjectRef<*>,
    id: Int
) {
    // Both branches follow the same steps and differ only in how titleRef and textRef are cast; if
    // IsActivityStarted is true, neither branch plays a sound or posts anything.
    when (id) {
        0 -> {
            // Saf henüz açılmadıysa codeler çalışsın.
            if (!activityStatusStore.preferences.getBoolean("IsActivityStarted", false)) {
                ringtone?.start()


                val flag: Int =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }


                // The "sound" extra is set to false on the caller's own intent before it is
                // wrapped, so the activity opened from the notification receives it.
                notificationIntent.putExtra("sound", false)
                // mainActivityPendingIntentId is both the PendingIntent request code and the
                // notification id. A reminder with the same value therefore replaces the earlier
                // notification and, through FLAG_UPDATE_CURRENT, its intent extras.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    mainActivityPendingIntentId.element,
                    notificationIntent,
                    flag
                )


                val builder = NotificationCompat.Builder(context, "todo_reminder")
                    .setSmallIcon(NotificationIcons.notificationIcon.resId)
                    .setContentTitle((titleRef.element as StepBigPlan?)?.stepBigName)
                    .setContentText((textRef.element as StepSmallPlan?)?.stepSmallName)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                val notificationManager = NotificationManagerCompat.from(context)

                // The notification and the coroutine that stops the ringtone both run only when
                // POST_NOTIFICATIONS is granted; otherwise the method returns with the ringtone
                // already started.
                if (ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationManager.notify(mainActivityPendingIntentId.element, builder.build())


                    // Alarm sesini durdurmak için zil sesini durduruyoruz.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The coroutine runs on the main thread in a new scope that is tied to no
                        // lifecycle, so nothing cancels it.
                        stopAlarmSoundSuspend(ringtone)
                    }
                }
            }
        }

        else -> {
            if (!activityStatusStore.preferences.getBoolean("IsActivityStarted", false)) {
                ringtone?.start()


                val flag: Int =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }


                notificationIntent.putExtra("sound", false)
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    mainActivityPendingIntentId.element,
                    notificationIntent,
                    flag
                )


                val builder = NotificationCompat.Builder(context, "todo_reminder")
                    .setSmallIcon(NotificationIcons.notificationIcon.resId)
                    .setContentTitle(titleRef.element as CharSequence?)
                    .setContentText((textRef.element!! as Todo).todoName)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                val notificationManager = NotificationManagerCompat.from(context)

                if (ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationManager.notify(mainActivityPendingIntentId.element, builder.build())


                    // Alarm sesini durdurmak için zil sesini durduruyoruz.
                    CoroutineScope(Dispatchers.Main).launch {
                        stopAlarmSoundSuspend(ringtone)
                    }
                }
            }
        }
    }
}
