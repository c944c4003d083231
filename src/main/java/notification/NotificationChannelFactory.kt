package notification

import android.app.NotificationChannel
import android.app.NotificationManager

/** The channel that pushed messages are shown on (API 26+). */
object NotificationChannelFactory {
    const val DEFAULT_CHANNEL_ID = "default_channel"

    fun createDefaultChannel(): NotificationChannel =
        NotificationChannel(DEFAULT_CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH)
}
