package app.bottombar

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tour's bar steps: each bottom-bar entry (ShowcaseBarItem) is a step of the first-run tour, left to right. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BottomNavigationItemsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String): Boolean {
        Snapshot.sendApplyNotifications()
        return compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    // The tour's button sits in the overlay, whose merged texts start with the step's title.
    private fun stepTitle(button: String) = compose.onNodeWithText(button).fetchSemanticsNode().parent!!
        .config.getOrNull(SemanticsProperties.Text)!!.first().text

    @Test
    fun theFirstRunTourWalksTheBarsEntriesInOrder() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        FirebaseAuth.getInstance().signOut()
        sign(context)
        val next = context.getString(R.string.getit_next)
        val close = context.getString(R.string.getit_close)
        val bar = listOf(R.string.focus_projects, R.string.focus_notes, R.string.fab, R.string.focus_plans, R.string.ai).map { context.getString(it) }
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitUntil(5_000) { shown(next) }
            val titles = mutableListOf<String>()
            while (shown(next)) {
                titles += stepTitle(next)
                compose.onNodeWithText(next).performClick()
            }
            titles += stepTitle(close)
            assertEquals(bar, titles.filter { it in bar })
        }
    }
}
