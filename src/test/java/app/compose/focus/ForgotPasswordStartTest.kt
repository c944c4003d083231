package app.compose.focus

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.goOnline
import app.di3.settle
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Forgot password from the start, through ShareActionHandler: Reset with an empty field asks for the e-mail
 * and sends nothing; with an address the reset request goes out and its answer shows.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anEmptyFieldAsksForTheAddressAndAnAddressSendsTheReset() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        goOnline(context)
        FirebaseAuth.getInstance().signOut() // the sign-in stand-in outlives a test in the same JVM
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitForIdle()
            compose.onNodeWithText(context.getString(R.string.login)).performClick()
            compose.onNodeWithText(context.getString(R.string.forgot_password)).performClick()
            val reset = compose.onNodeWithText(context.getString(R.string.reset_password))

            reset.performClick()
            assertEquals(context.getString(R.string.enter_email_first), ShadowToast.getTextOfLatestToast())
            assertEquals(1, ShadowToast.shownToastCount())

            compose.onNode(hasSetTextAction()).performTextInput("ana@example.com")
            reset.performClick()
            val loginShown = { compose.onAllNodesWithText(context.getString(R.string.forgot_password)).fetchSemanticsNodes().isNotEmpty() }
            settle { ShadowToast.shownToastCount() > 1 || loginShown() }
            // The backend's answer: its failure in a toast, or, once it sends the mail, the log-in view again.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to send password reset email") || loginShown())
        }
    }
}
