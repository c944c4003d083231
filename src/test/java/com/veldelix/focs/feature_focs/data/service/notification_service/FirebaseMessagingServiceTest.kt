package com.veldelix.focs.feature_focs.data.service.notification_service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push notifications: a pushed message is shown on the default channel, and its tap opens the home screen with the message's data. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {
    @Test
    fun aPushedMessageIsShownAndItsTapOpensHomeWithItsData() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Weekly review")
            putString("gcm.n.body", "Three to-dos are due")
            putString("projectID", "4")
        })

        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        val manager = context.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("default_channel", shown.channelId)
        assertEquals("Weekly review" to "Three to-dos are due",
            shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name to "4", tap.component?.className to tap.getStringExtra("projectID"))
    }

    @Test
    fun aSecondMessagesTapCarriesItsOwnData() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        for (id in listOf("4", "9")) service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Project $id")
            putString("projectID", id)
        }))

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("9", shadowOf(shown.contentIntent).savedIntent.getStringExtra("projectID"))
    }
}
