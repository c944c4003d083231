package app.blocker3

import android.view.WindowManager
import android.widget.TextView
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowView
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The blocked-app overlay: after the user leaves through its go-home backdrop, the next blocked app is covered again. */
@RunWith(RobolectricTestRunner::class)
class OverlayWindowTest {
    @Test
    fun goingHomeLetsTheNextBlockedAppBeCovered() {
        ShadowView.setUseRealViewAnimations(true)
        val service = Robolectric.setupService(AccessibilityService::class.java)
        val overlay = OverlayWindow(service).apply { initWindowParams() }
        val windows = shadowOf(service.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl
        overlay.showPackageOverlay("com.example.game")
        ShadowLooper.idleMainLooper()
        windows.views.single().findViewById<TextView>(R.id.menuBackdrop)!!.performClick()
        overlay.showPackageOverlay("com.example.chat")
        assertEquals("com.example.chat", windows.views.single().findViewById<TextView>(R.id.appName)!!.text.toString())
    }
}
