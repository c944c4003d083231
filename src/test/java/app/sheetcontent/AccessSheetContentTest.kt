package app.sheetcontent

import android.app.Notification
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowSettings

/**
 * A notification blocker's rules: the editor's rules sheet sets today's notification limit to none, the blocker
 * of the chat app is saved with it, and the chat's next notification is cancelled and kept among the saved ones.
 */
@RunWith(RobolectricTestRunner::class)
class AccessSheetContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aBlockerSavedWithADayLimitCancelsAndSavesTheNotification() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = focsComponent()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", "${context.packageName}/${NotificationService::class.java.name}")
        ShadowSettings.setCanDrawOverlays(true)
        val chat = ApplicationInfo().apply { packageName = CHAT; name = "Chat"; nonLocalizedLabel = "Chat" }
        shadowOf(context.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = CHAT; applicationInfo = chat })
            setApplicationIcon(CHAT, BitmapDrawable(context.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
            addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = CHAT; name = "$CHAT.Main"; applicationInfo = chat } })
        }
        val today = context.getString(listOf(2131887265, 2131886830, 2131887382, 2131887442, 2131887317, 2131886615, 2131887162)
            [Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1])

        ActivityScenario.launch(EditLanreLix::class.java).use {
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Chat")).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Quiet chats")
            compose.onNodeWithText("Chat").performClick()
            compose.onNodeWithText(context.getString(R.string.use_rules)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(today).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(today).performClick()
            compose.onNodeWithText("+1").performClick()
            compose.onNodeWithText("-1").performClick()
            compose.onNodeWithText(context.getString(R.string.save_rules)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(context.getString(R.string.use_rules_enabled_for3, today)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(context.getString(R.string.vault)).performClick()
            settle { runBlocking { component.nBlockersRepository.get().fetchAll().any { it.fileName == "Quiet chats" } } }
        }

        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        val listener = Shadow.extract<ShadowNotificationListenerService>(service)
        val notification = Notification.Builder(context, "chat").setContentTitle("Ada").setContentText("Lunch?")
            .setSmallIcon(android.R.drawable.ic_dialog_info).build()
        val posted = StatusBarNotification(CHAT, CHAT, 1, null, 10_001, 0, 0, notification, Process.myUserHandle(), System.currentTimeMillis())
        listener.addActiveNotification(posted)
        service.onNotificationPosted(posted)
        val saved = component.saveNotificationRepository.get()
        settle { runBlocking { saved.observeBlockers().first().isNotEmpty() } }
        assertEquals(listOf("Ada" to CHAT), runBlocking { saved.observeBlockers().first() }.map { it.title to it.packageName })
        assertEquals(0, service.activeNotifications.size)
    }

    private companion object {
        const val CHAT = "com.example.chat"
    }
}
