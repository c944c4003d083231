package com.veldelix.focs.feature_focs.data.service.blocker_service

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import app.schedule.StoredSettings
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Keeping the blocker running: a boot restarts the blocking service only while a blocker is on; a time change and the app's restart alarm restart it too. */
@RunWith(RobolectricTestRunner::class)
class RestartBlockerServiceTest {
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Whether the blocking service is started once [send] has run (within five seconds). */
    private fun restarts(send: () -> Unit): Boolean {
        generateSequence { shadowOf(context).nextStartedService }.count()
        send()
        var started = false
        settle { started = started || generateSequence { shadowOf(context).nextStartedService }
            .any { it.component?.className == ForegroundService::class.java.name }; started }
        return started
    }

    @Test
    fun bootTimeChangeAndTheRestartAlarmBringTheBlockerBack() {
        assertFalse(restarts { context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED)) })

        val blockers = component.viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        blockers.handleEvent(BlockerAction.InsertBlocker(StoredSettings("5", "Study", false, true, false, false, "3", 0, 0, false,
            "[\"com.example.game\"]", null, "Project_Blocker", null, null, false, null, null, 1L, null)))
        settle { runBlocking { component.blockerSettingsRepository.observeState().first().isNotEmpty() } }
        assertTrue(restarts { context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED)) })
        assertTrue(restarts { context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED)) })
        sign(context)
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            it.moveToState(Lifecycle.State.CREATED)
            lateinit var alarm: ShadowAlarmManager.ScheduledAlarm
            it.onActivity { home -> alarm = shadowOf(home.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!! }
            assertTrue(restarts { alarm.operation!!.send() })
        }
    }
}
