package app.actions

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.sign
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching plans: the plans tab's header (showPlans) opens its search field from the search icon, and the typed text keeps the matching plan only. */
@RunWith(RobolectricTestRunner::class)
class PlanScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun signedInPastTheIntro(): Context {
        val context = ApplicationProvider.getApplicationContext<Context>()
        listOf("intro_screen_pref" to "has_seen_intro", "skip_login_pref" to "has_skipped_login", "showcase_pref" to "has_seen_showcase")
            .forEach { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit() }
        sign(context)
        return context
    }

    private fun count(text: String): Int { Snapshot.sendApplyNotifications(); return compose.onAllNodesWithText(text).fetchSemanticsNodes().size }

    @Test
    fun theSearchFindsOneOfTwoPlans() {
        val context = signedInPastTheIntro()
        runBlocking {
            listOf("Marathon", "Garden").forEach { focsComponent().planRepository.insertPlan(Plan(it, "custom", false, false, null, false, false, false, "", "", 1L, "[]")) }
        }
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.onNodeWithContentDescription("Plans").performClick()
            compose.waitUntil(5_000) { count("Marathon") == 1 && count("Garden") == 1 }
            compose.onNodeWithContentDescription(context.getString(R.string.search_hint)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("mara")
            compose.waitUntil(5_000) { count("Marathon") == 1 && count("Garden") == 0 }
        }
    }

    @Test
    fun backClearsTheSearchText() {
        val context = signedInPastTheIntro()
        val fields = { Snapshot.sendApplyNotifications(); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size }
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            compose.onNodeWithContentDescription("Plans").performClick()
            compose.onNodeWithContentDescription(context.getString(R.string.search_hint)).performClick()
            compose.waitUntil(5_000) { fields() > 0 }
            compose.onNode(hasSetTextAction()).performTextInput("mara")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(5_000) { fields() == 0 }
            compose.onNodeWithContentDescription(context.getString(R.string.search_hint)).performClick()
            compose.waitUntil(5_000) { fields() > 0 }
            assertEquals(0, count("mara"))
        }
    }
}
