package app.ui.content

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Ads for a free user: opening a project from the home raises interstitialAdSignal2, which the home's
 * interstitial reads; with no ad loaded yet it asks for one (the stand-in never fills) and the project still opens.
 */
@RunWith(RobolectricTestRunner::class)
class HomeInterstitialAdTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun started(): Intent? {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        return shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    }

    private fun adAskedFor() = ShadowLog.getLogsForTag("InterstitialAd").any { it.msg.startsWith("load ") }

    @Test
    fun openingAProjectAsksForAnInterstitial() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        listOf("intro_screen_pref" to "has_seen_intro", "showcase_pref" to "has_seen_showcase", "skip_login_pref" to "has_skipped_login")
            .forEach { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit() }
        runBlocking {
            focsComponent().projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 120, 200), category = "Work", todoListTableName = null, timeStamp = 1L))
        }
        var page: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use {
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Garden").performClick()
            compose.waitUntil(5_000) { page = page ?: started(); page != null && adAskedFor() }
        }
        assertEquals(TodoHomeActivity::class.java.name, page!!.component?.className)
    }
}
