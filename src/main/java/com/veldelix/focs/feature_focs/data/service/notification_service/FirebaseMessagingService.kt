/*
 * Turns an incoming Firebase Cloud Messaging message that carries a notification payload into a
 * high-priority local notification that opens HomeActivity when tapped. The message's data map is
 * copied into the launch intent as string extras, so the activity gets the same key/value pairs.
 * On API 26+ a channel from NotificationChannelFactory is registered with the default notification
 * sound before posting. Every notification is posted with id 0, so each new one replaces the one
 * before it, and data-only messages post nothing here.
 */
package com.veldelix.focs.feature_focs.data.service.notification_service

import notification.NotificationChannelFactory
import notification.NotificationSoundHelper
import app.icons.NotificationIcons
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import eventsystem.AndroidApiCompat
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Get message content
        val data = remoteMessage.data
        // notification is null for data-only messages, which skip the whole block below.
        val notification = remoteMessage.notification

        // Show notification if it's a notification message
        if (notification != null) {
            // Title or body may be null, and that field is then left empty on the notification.
            val title = notification.title
            val body = notification.body

            // Default notification sound
            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // Create notification
            val builder =
                NotificationCompat.Builder(this, "default_channel")
                    .setSmallIcon(NotificationIcons.notificationIcon.resId)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(notificationSound) // Play sound
                    .setPriority(NotificationCompat.PRIORITY_HIGH) // Ensure heads-up display

            // Add intent with data
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TOP also finishes any activities above an existing HomeActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // Prevent multiple instances
            // Each data pair becomes a String extra; for example, data {"chatId": "42"} gives the
            // extra chatId = "42".
            for ((key, value) in data) {
                intent.putExtra(key, value)
            }


            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with the newest message's data, and ONE_SHOT lets it fire only once.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.setContentIntent(pendingIntent)


            // Get notification manager
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Create notification channel if needed (for API 26+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AndroidApiCompat.noOp()
                val channel = NotificationChannelFactory.createDefaultChannel()
                // The channel is given the same sound URI as the builder, because on 26+ the
                // channel's sound is what plays.
                NotificationSoundHelper.setSound(channel, notificationSound)
                notificationManager.createNotificationChannel(channel)
            }


            // Show notification
            notificationManager.notify(0, builder.build())
        }
    }


}
