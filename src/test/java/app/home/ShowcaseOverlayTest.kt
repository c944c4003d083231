package app.home

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home showcase tour: the home screen's first visit points at its menu; closing the tour hides it and stores that it was seen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShowcaseOverlayTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // the tour's items and steps are written outside composition; see SaveToProjectActivityTest on announcing them
    private fun shown(text: String): Boolean {
        Snapshot.sendApplyNotifications()
        return compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theTourShowsOnTheHomeScreenAndClosingItIsRemembered() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        FirebaseAuth.getInstance().signOut()
        sign(context)
        val tip = context.getString(R.string.showcase_title)
        val next = context.getString(R.string.getit_next)
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            // The bar's entries are steps of the same tour; the menu's step comes among them.
            compose.waitUntil(5_000) { shown(next) }
            var menuStep = false
            while (shown(next)) { menuStep = menuStep || shown(tip); compose.onNodeWithText(next).performClick() }
            assertTrue(menuStep || shown(tip))
            val close = context.getString(R.string.getit_close)
            compose.onNodeWithText(close).performClick()
            compose.waitUntil(5_000) { !shown(close) }
            assertTrue(context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).getBoolean("has_seen_showcase", false))
        }
    }
}
