package app.blocking.list

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The project blocker's site list: a typed site is added to the project's blocked websites and removed again from its row. */
@RunWith(RobolectricTestRunner::class)
class ProjectSiteListTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun aTypedSiteIsListedAndRemovedFromItsRow() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            "${context.packageName}/com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService")
        ShadowSettings.setCanDrawOverlays(true)
        val sites = context.getString(R.string.block_project_sites)
        ActivityScenario.launch<BlockerProjectActivity>(Intent(context, BlockerProjectActivity::class.java).putExtra("projeId", "5")).use {
            compose.waitUntil(5_000) { count(sites) > 0 }
            compose.onNodeWithText(sites).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("news.example.com")
            compose.onNodeWithContentDescription(context.getString(R.string.and_rem_nam)).performClick()
            // The site shows in the field, in the dialog's list (with its remove button) and in the screen's list behind it.
            val remove = context.getString(R.string.remove)
            compose.waitUntil(5_000) { count(remove) == 1 }
            assertEquals(3, count("news.example.com"))

            compose.onNodeWithText(remove).performClick()
            compose.waitUntil(5_000) { count(remove) == 0 }
            assertEquals(1, count("news.example.com"))
        }
    }
}
