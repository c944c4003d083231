package com.veldelix.focs.feature_focs.data.service.blocker_service

import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Enforcing website blocking: a browser showing a site that a pinned project blocker lists gets the web overlay; another site is left alone. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityServiceTest {
    private val component = focsComponent()

    /** A browser window whose address bar shows [url]. */
    private class Browser(val url: String) : AccessibilityNodeInfo() {
        override fun findAccessibilityNodeInfosByViewId(viewId: String) =
            if (viewId == "com.android.chrome:id/url_bar") listOf(AccessibilityNodeInfo().apply { text = url }) else emptyList()
    }

    @Test
    fun aListedSiteInTheAddressBarShowsTheWebOverlay() {
        val blockers = component.viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        blockers.handleEvent(BlockerAction.InsertBlocker(StoredSettings("5", "Study", false, true, false, false, "3", 0, 0, false,
            "[\"com.example.game\"]", "[\"news.example.com\"]", "Project_Blocker", null, null, false, null, null, 1L, null)))
        settle { runBlocking { component.blockerSettingsRepository.observeState().first().isNotEmpty() } }
        ShadowView.setUseRealViewAnimations(true) // the shadow's own animation runner can't animate a window's root view
        val service = Robolectric.setupService(AccessibilityService::class.java)
        android.accessibilityservice.AccessibilityService::class.java.getDeclaredMethod("onServiceConnected")
            .apply { isAccessible = true }.invoke(service)
        val windows = shadowOf(service.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl
        val shadow = shadowOf(service)
        val event = AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { packageName = "com.android.chrome" }

        shadow.setRootInActiveWindow(Browser("https://mail.example.org/inbox"))
        service.onAccessibilityEvent(event)
        var passes = 0
        settle { ++passes > 100 }
        assertTrue(windows.views.isEmpty())

        shadow.setRootInActiveWindow(Browser("https://news.example.com/today"))
        service.onAccessibilityEvent(event)
        settle { windows.views.isNotEmpty() }
        val overlay = windows.views.single()
        assertEquals("https://news.example.com/today", overlay.findViewById<TextView>(R.id.tv_url)!!.text.toString())
        assertEquals(service.getString(R.string.restricted_project, "Study"), overlay.findViewById<TextView>(R.id.tv_app_name)!!.text)
    }
}
