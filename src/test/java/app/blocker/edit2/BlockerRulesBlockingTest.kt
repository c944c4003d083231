package app.blocker.edit2

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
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
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.schedule.StoredSettings
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.AccessibilityService
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowView
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Blocking by the editor's rules: a weekly rule with hours on today blocks its app inside them, and a day rule
 * with its run limit on blocks its app; the blocking service sends the user home under the rule's overlay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the weekly editor's time dialog fits on it
class BlockerRulesBlockingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = focsComponent()
    private val save get() = context.getString(R.string.save_rules)

    @Test
    fun aWeeklyRuleBlocksItsAppInsideItsHours() {
        val late = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 23
        val blocker = saveBlocker("Evenings") {
            compose.onNodeWithText(context.getString(R.string.loop_rules)).performClick()
            val today = listOf(R.string.week_sunday, R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday,
                R.string.week_thursday, R.string.week_friday, R.string.week_saturday)[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
            // The week's first day starts picked: only today stays picked
            compose.onNodeWithText(context.getString(R.string.week_monday)).performScrollTo().performClick()
            compose.onNodeWithText(context.getString(today)).performScrollTo().performClick()
            // 00:00 to 23:00, or after 23:00 from 23:00 to midnight
            pickTime(R.string.action_configureWeekly_chooseStart, if (late) 23 else null)
            pickTime(R.string.action_configureWeekly_chooseEnd, if (late) null else 23)
            compose.onAllNodesWithText(save)[0].performScrollTo().performClick()
        }
        assertEquals("loopRules", blocker.repeatRule)
        assertTrue(blocker.owner, blocker.owner!!.contains(if (late) "\"dayStartTime\":\"23:00\"" else "\"dayEndTime\":\"23:00\""))

        assertEquals(context.getString(R.string.loop_limit_reached, "Evenings", if (late) "23:00" else "00:00", if (late) "23:59" else "23:00"),
            blockedOverlayText())
    }

    @Test
    fun aDayRuleWithItsRunLimitBlocksItsApp() {
        val blocker = saveBlocker("Focus hour") {
            compose.onNodeWithText("+10").performScrollTo().performClick()
            compose.onAllNodesWithText(save)[0].performScrollTo().performClick()
            compose.onNodeWithText(context.getString(R.string.run_limit)).performScrollTo().performClick()
        }
        assertEquals(listOf<Any?>("timeRules", true, 10), listOf(blocker.repeatRule, blocker.reminder, blocker.repeatType?.timeIndex))

        assertEquals(context.getString(R.string.app_class_b, "Focus hour", blocker.repeatType!!.endTime), blockedOverlayText())
    }

    /** Names a blocker of the installed game in the editor, sets its rule by [rule], saves it and returns it as stored. */
    private fun saveBlocker(name: String, rule: () -> Unit): StoredSettings {
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", "${context.packageName}/${NotificationService::class.java.name}")
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${context.packageName}/${AccessibilityService::class.java.name}")
        ShadowSettings.setCanDrawOverlays(true)
        val game = ApplicationInfo().apply { packageName = GAME; this.name = "Game"; nonLocalizedLabel = "Game" }
        shadowOf(context.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = GAME; applicationInfo = game })
            setApplicationIcon(GAME, BitmapDrawable(context.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
            addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = GAME; this.name = "$GAME.Main"; applicationInfo = game } })
        }
        ActivityScenario.launch(EditAppBlockerActivity::class.java).use {
            val appCell = hasClickAction() and hasAnyAncestor(hasScrollToIndexAction())
            compose.waitUntil(30_000) { compose.onAllNodes(appCell).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction())[0].performTextInput(name)
            compose.onAllNodes(appCell)[0].performClick()
            rule()
            compose.onAllNodesWithText(save).let { it[it.fetchSemanticsNodes().size - 1] }.performScrollTo().performClick()
            settle { runBlocking { component.blockerSettingsRepository.observeState().first().any { it.title == name } } }
        }
        return runBlocking { component.blockerSettingsRepository.observeState().first() }.single { it.title == name }
    }

    /** Opens the weekly editor's time dialog by its [button], picks [hour] on the dial (none: 00) and confirms. */
    private fun pickTime(button: Int, hour: Int?) {
        compose.onNodeWithText(context.getString(button)).performScrollTo().performClick()
        if (hour != null) compose.onNode(hasContentDescription("$hour hours", substring = true)).performClick()
        compose.onNode(hasText(save) and hasClickAction() and hasAnyAncestor(hasAnyDescendant(hasContentDescription(" hours", substring = true))))
            .performClick()
    }

    /** Brings the game forward under the blocking service; returns the text of the overlay it shows, once it sent the user home. */
    private fun blockedOverlayText(): String {
        ShadowView.setUseRealViewAnimations(true) // the shadow's own animation runner can't animate a window's root view
        val started = Robolectric.buildService(ForegroundService::class.java).create()
        val service = started.get()
        shadowOf(service.getSystemService(UsageStatsManager::class.java))
            .addEvent(GAME, System.currentTimeMillis() - 500, UsageEvents.Event.ACTIVITY_RESUMED)
        started.startCommand(0, 1)
        var home: Intent? = null
        settle { home = home ?: shadowOf(service).nextStartedActivity; home != null && overlayTexts(service).isNotEmpty() }
        assertEquals(setOf(Intent.CATEGORY_HOME), home?.categories)
        return overlayTexts(service).first { it.contains(" is ") }
    }

    private fun overlayTexts(service: ForegroundService): List<String> {
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return (shadowOf(service.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views.flatMap { texts(it) }
    }

    private companion object {
        const val GAME = "com.example.game"
    }
}
