package com.veldelix.focs.feature_focs.data.service.blocker_service

import android.app.Notification
import android.graphics.Typeface
import android.os.Process
import android.service.notification.StatusBarNotification
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.SavedStateHandle
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.di3.focsComponent
import app.di3.settle
import app.schedule.StoredSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Enforcing notification blocking: a notification from an app that an active blocker names is cancelled and saved; one from another app stays. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val component = focsComponent()

    /** An active blocker that names com.example.chat, and the service that enforces it. */
    private fun serviceWithChatBlocked(): NotificationService {
        val blockers = component.viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        blockers.handleEvent(BlockerAction.InsertBlocker(StoredSettings("5", "Study", false, true, false, false, "3", 0, 0, true,
            "[\"com.example.chat\"]", null, "Project_Blocker", null, null, false, null, null, 1L, null)))
        settle { runBlocking { component.blockerSettingsRepository.observeState().first().isNotEmpty() } }
        return Robolectric.buildService(NotificationService::class.java).create().get()
    }

    @Test
    fun aBlockedAppsNotificationIsCancelledAndSaved() {
        val service = serviceWithChatBlocked()
        val saved = component.saveNotificationRepository.get()

        val posted = listOf("com.example.chat" to "Hi there", "com.example.mail" to "Inbox").mapIndexed { id, (app, title) ->
            StatusBarNotification(app, app, id, null, 0, 0, Notification.Builder(service, "c").setContentTitle(title)
                .setContentText("sent by $app").build(), Process.myUserHandle(), null, 1_000L + id)
                .also { shadowOf(service).addActiveNotification(it); service.onNotificationPosted(it) }
        }
        settle { runBlocking { saved.observeBlockers().first().isNotEmpty() } }
        assertEquals(listOf(listOf("Hi there", "sent by com.example.chat", "com.example.chat", 1_000L)),
            runBlocking { saved.observeBlockers().first() }.map { listOf(it.title, it.content, it.packageName, it.postTime) })
        assertEquals(listOf(posted[1].key), service.activeNotifications.map { it.key })
    }

    @Test
    fun aBlockedNotificationWithStyledTextIsSavedWithThatText() {
        val service = serviceWithChatBlocked()
        val saved = component.saveNotificationRepository.get()

        val bold = { text: String -> SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, 2, 0) } }
        service.onNotificationPosted(StatusBarNotification("com.example.chat", "com.example.chat", 0, null, 0, 0,
            Notification.Builder(service, "c").setContentTitle(bold("Ann")).setContentText(bold("See you at six")).build(),
            Process.myUserHandle(), null, 1_000L))
        settle { runBlocking { saved.observeBlockers().first().isNotEmpty() } }
        assertEquals(listOf("Ann" to "See you at six"), runBlocking { saved.observeBlockers().first() }.map { it.title to it.content })
    }
}
