package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Removes the notification that an item (project, plan, chat) posted under its id. */
object NotificationCanceller {
    fun cancelNotification(context: Context, id: String) {
        NotificationManagerCompat.from(context).cancel(id.toIntOrNull() ?: id.hashCode())
    }

    fun cancel(context: Context, id: String) = cancelNotification(context, id)
}
