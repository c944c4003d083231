package com.veldelix.focs.feature_focs.presentation.features.options.permission.views

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Granting the blockers' permissions: the app blocker's list shows its permissions, and the overlay row opens the system's overlay setting. */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAppBlockersPermissionsAreListedAndTheOverlayRowOpensItsSetting() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(context, PermissionSettingsActivity::class.java).putExtra("direction", "appblocker")
        ActivityScenario.launch<PermissionSettingsActivity>(intent).use {
            compose.onNodeWithText(context.getString(R.string.permission_grant_notification)).assertIsDisplayed()
            compose.onNodeWithText(context.getString(R.string.accesibility_service)).assertDoesNotExist()
            compose.onNodeWithText(context.getString(R.string.overlayAppWindow)).performClick()
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(context).nextStartedActivity.action)
        }
    }
}
