package com.veldelix.focs.feature_focs.data.service.blocker_service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.di3.focsComponent
import app.di3.settle
import app.schedule.StoredSettings
import com.veldelix.focs.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Enforcing app blocking in the background: the service sees a blocked app come forward, sends the user home and shows the overlay; an app no blocker names is left alone. */
@RunWith(RobolectricTestRunner::class)
class ForegroundServiceTest {
    private val component = focsComponent()

    @Test
    fun aBlockedAppInTheForegroundIsSentHomeUnderTheOverlay() {
        val blockers = component.viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        blockers.handleEvent(BlockerAction.InsertBlocker(StoredSettings("5", "Study", false, true, false, false, "3", 0, 0, false,
            "[\"com.example.game\"]", null, "Project_Blocker", null, null, false, null, null, 1L, null)))
        settle { runBlocking { component.blockerSettingsRepository.observeState().first().isNotEmpty() } }
        ShadowView.setUseRealViewAnimations(true) // the shadow's own animation runner can't animate a window's root view
        val started = Robolectric.buildService(ForegroundService::class.java).create()
        val service = started.get()
        shadowOf(service.packageManager).setApplicationIcon("com.example.game", ColorDrawable(Color.RED))
        val usage = shadowOf(service.getSystemService(UsageStatsManager::class.java))

        usage.addEvent("com.example.notes", System.currentTimeMillis() - 1_000, UsageEvents.Event.ACTIVITY_RESUMED)
        started.startCommand(0, 1)
        var passes = 0
        settle { ++passes > 100 }
        assertNull(shadowOf(service).nextStartedActivity)

        usage.addEvent("com.example.game", System.currentTimeMillis() - 500, UsageEvents.Event.ACTIVITY_RESUMED)
        settle { service.starter.isActive }
        assertEquals(setOf(Intent.CATEGORY_HOME), shadowOf(service).nextStartedActivity.categories)
        val overlay = (shadowOf(service.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views.single()
        assertEquals(service.getString(R.string.restricted_project, "Study"), overlay.findViewById<TextView>(R.id.tv_app_name)!!.text)
    }
}
