package app.compose.focus

import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A new account gets into the app: intro, terms, the drawer's sign-up, "Check your inbox…"; Resend sends the
 * verification mail (the stand-ins verify the address as a followed link would), and Refresh finds it verified and
 * goes back to the main screen, signed in.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shown(id: Int) = compose.onAllNodesWithText(context.getString(id)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewAccountIsVerifiedByItsResentMailAndRefreshOpensTheMainScreenSignedIn() {
        sign(context)
        goOnline(context)
        FirebaseAuth.getInstance().signOut() // the sign-in stand-in outlives a test in the same JVM
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_showcase", true).commit()
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitForIdle()
            compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(8)
            compose.onNode(hasClickAction() and hasAnySibling(hasText(context.getString(R.string.legal_terms_of_service), substring = true))).performClick()
            compose.onNode(hasText(context.getString(R.string.select_features)) and hasClickAction()).performClick()
            settle { compose.waitForIdle(); shown(R.string.folders_title_projects) }
            if (shown(R.string.cancel)) compose.onNodeWithText(context.getString(R.string.cancel)).performClick() // the blockers' permission notice
            compose.onAllNodes(hasContentDescription(context.getString(R.string.options)) and hasClickAction())[1].performClick()
            settle { compose.waitForIdle(); shown(R.string.login_to_access_sync_signup) }
            compose.onNodeWithText(context.getString(R.string.login_to_access_sync_signup)).performClick()
            settle { compose.waitForIdle(); shown(R.string.sign_up) }
            compose.onNodeWithText(context.getString(R.string.sign_up)).performClick()
            compose.waitForIdle()
            val fields = compose.onAllNodes(hasSetTextAction())
            listOf("Vera", "vera@example.com", "secret1", "secret1").forEachIndexed { i, text -> fields[i].performTextInput(text) }
            compose.onNode(hasText(context.getString(R.string.sign_up_button)) and hasClickAction()).performClick()
            settle { compose.waitForIdle(); shown(R.string.verify_email_title) }
            assertFalse(FirebaseAuth.getInstance().currentUser!!.isEmailVerified)

            compose.onNodeWithText(context.getString(R.string.resend_verification_email)).performClick()
            settle { compose.waitForIdle(); FirebaseAuth.getInstance().currentUser!!.isEmailVerified }
            assertEquals(context.getString(R.string.verification_email_sent), ShadowToast.getTextOfLatestToast())
            compose.mainClock.autoAdvance = false // the signed-in main screen keeps an animation running
            compose.onNodeWithText(context.getString(R.string.refresh)).performClick()
            settle { compose.mainClock.advanceTimeBy(100); !shown(R.string.verify_email_title) && shown(R.string.folders_title_projects) }
            assertTrue(shown(R.string.folders_title_projects) && !shown(R.string.verify_email_title))
            assertEquals("vera@example.com", FirebaseAuth.getInstance().currentUser!!.email)
        }
    }
}
