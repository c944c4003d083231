package notification

import android.app.NotificationChannel
import android.media.AudioAttributes
import android.net.Uri

/** Gives a channel its sound; from API 26 the channel's sound is the one that plays. */
object NotificationSoundHelper {
    fun setSound(channel: NotificationChannel, sound: Uri) {
        channel.setSound(
            sound,
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
    }
}
