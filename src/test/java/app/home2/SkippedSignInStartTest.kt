package app.home2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.goOnline
import app.di3.settle
import app.di3.sign
import app.navigation.routes2.ScreenViewState
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A user who skipped the sign-in at the intro starts on the main view at a later launch, online and signed out (ProvideStartScreen). */
@RunWith(RobolectricTestRunner::class)
class SkippedSignInStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shown(id: Int) = compose.onAllNodesWithText(context.getString(id)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aLaterLaunchAfterSkippingTheSignInStaysOnTheMainView() {
        sign(context)
        goOnline(context)
        FirebaseAuth.getInstance().signOut()
        listOf("intro_screen_pref" to "has_seen_intro", "showcase_pref" to "has_seen_showcase", "skip_login_pref" to "has_skipped_login")
            .forEach { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit() }
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            settle { compose.waitForIdle(); shown(R.string.folders_title_projects) }
            compose.waitForIdle()
            assertTrue(shown(R.string.folders_title_projects))
            assertFalse(shown(R.string.login))
        }
    }

    /** Devices before Android 12 start at the splash; back from the screen it opens leaves the app. */
    @Test
    fun backFromTheScreenAfterTheSplashLeavesTheApp() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = ScreenViewState.SplashScreenView.key) {
                composable(ScreenViewState.SplashScreenView.key) { SplashScreen(nav) }
                composable(ScreenViewState.IntroComposeView.key) { Text("intro screen") }
            }
        }
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(1600)
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("intro screen").fetchSemanticsNodes().isNotEmpty())
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        assertTrue(activity.isFinishing)
    }
}
