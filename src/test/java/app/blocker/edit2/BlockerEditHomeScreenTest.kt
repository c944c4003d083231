package app.blocker.edit2

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.list.AppBlockerListActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The blocker editor: the list's add button opens the editor, where a named blocker of a website with a time rule is saved and stored on. */
@RunWith(RobolectricTestRunner::class)
class BlockerEditHomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewWebsiteBlockerWithATimeRuleIsSaved() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            "${context.packageName}/com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService")
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${context.packageName}/${AccessibilityService::class.java.name}")
        ShadowSettings.setCanDrawOverlays(true)

        val editor = ActivityScenario.launch(AppBlockerListActivity::class.java).use { list ->
            compose.waitUntil(5_000) {
                compose.onAllNodes(androidx.compose.ui.test.hasContentDescription(context.getString(R.string.blocker_add)))
                    .fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithContentDescription(context.getString(R.string.blocker_add)).performClick()
            var started: android.content.Intent? = null
            // The add button opens the editor after a short delay on the composition's clock.
            compose.mainClock.advanceTimeBy(500)
            compose.waitUntil(5_000) { list.onActivity { started = started ?: shadowOf(it).nextStartedActivity }; started != null }
            started!!
        }
        assertEquals(EditAppBlockerActivity::class.java.name, editor.component?.className)

        ActivityScenario.launch<EditAppBlockerActivity>(editor).use {
            val hint = context.getString(R.string.hint_blocker_name)
            compose.waitUntil(5_000) { shown(hint) }
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Evenings")

            compose.onNodeWithText(context.getString(R.string.blocker_websites)).performClick()
            compose.waitUntil(5_000) { shown(context.getString(R.string.blocker_enter_item)) }
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("news.example.com")
            compose.onNodeWithContentDescription(context.getString(R.string.blocker_add_item)).performClick()
            compose.waitUntil(5_000) { shown("news.example.com") }

            compose.onNodeWithText("+10").performScrollTo().performClick()
            // The time rule's own button comes first, the editor's save button last; both read "Save".
            compose.onAllNodesWithText(context.getString(R.string.save_rules))[0].performScrollTo().performClick()
            val saves = compose.onAllNodesWithText(context.getString(R.string.save))
            saves[saves.fetchSemanticsNodes().size - 1].performScrollTo().performClick()

            compose.waitUntil(5_000) { runBlocking { component.blockerSettingsRepository.observeState().first().any { it.title == "Evenings" } } }
            val saved = runBlocking { component.blockerSettingsRepository.observeState().first() }.single { it.title == "Evenings" }
            assertTrue(saved.pinned)
            assertEquals("timeRules", saved.repeatRule)
            assertEquals(10, saved.repeatType?.timeIndex)
            assertTrue(saved.summary!!.contains("news.example.com"))
        }
    }
}
