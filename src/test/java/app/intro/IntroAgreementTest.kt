package app.intro

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The intro's continue (through AgreementActionHandler): with the terms unticked it stays on the intro and
 * scrolls the feature list back to its end; ticked, it stores the agreement, the seen intro and the skipped
 * log-in, and opens the main view without an account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h400dp-xhdpi")
class IntroAgreementTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun continueStaysUntilTheTermsAreTickedThenOpensTheMainView() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        FirebaseAuth.getInstance().signOut() // the sign-in stand-in outlives a test in the same JVM
        sign(context)
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitForIdle()
            val lastFeature = context.getString(R.string.custom_shortcuts)
            // The continue button shows once the last feature was seen; it stays when the list goes back up.
            compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(8)
            compose.onNodeWithText(lastFeature).assertIsDisplayed()
            compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(0)
            compose.onNodeWithText(lastFeature).assertDoesNotExist()
            val next = compose.onNode(hasText(context.getString(R.string.select_features)) and hasClickAction())

            next.performClick()
            compose.waitForIdle()
            compose.onNodeWithText(lastFeature).assertIsDisplayed()
            compose.onNodeWithText(context.getString(R.string.intro_title, "Focs")).assertIsDisplayed()
            assertFalse(context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).contains("has_seen_intro"))

            compose.onNode(hasClickAction() and hasAnySibling(hasText(context.getString(R.string.legal_terms_of_service), substring = true))).performClick()
            next.performClick()
            compose.waitForIdle()
            assertEquals(listOf(true, true, true), listOf("agreement_pref" to "has_accepted_agreement", "intro_screen_pref" to "has_seen_intro",
                "skip_login_pref" to "has_skipped_login").map { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false) })
            compose.onNodeWithText(context.getString(R.string.folders_title_projects)).assertIsDisplayed() // the projects home, signed out
        }
    }
}
