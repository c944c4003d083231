package com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.files.FileRecord
import app.di3.focsComponent
import com.veldelix.focs.R
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Editing a notification blocker: the editor opened on a stored blocker turns it on with its lock and stores it active. */
@RunWith(RobolectricTestRunner::class)
class EditLanreLixTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    @Test
    fun theLockTurnsTheStoredBlockerOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            "${context.packageName}/com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService")
        ShadowSettings.setCanDrawOverlays(true)
        val repository = component.nBlockersRepository.get()
        val stored = runBlocking {
            repository.insertItem(FileRecord("Chat apps", false, "[\"com.example.chat\"]", 5L, "[]"))
            repository.fetchAll().single()
        }
        val lock = context.getString(R.string.vault)
        ActivityScenario.launch<EditLanreLix>(Intent(context, EditLanreLix::class.java).putExtra("nBlocker", stored)).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription(lock).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(lock).performClick()
            compose.waitUntil(5_000) { runBlocking { repository.fetchAll().single().isDeleted } }
            compose.onNodeWithText("Chat apps").assertIsDisplayed()
        }
    }
}
