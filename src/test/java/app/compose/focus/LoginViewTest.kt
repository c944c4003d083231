package app.compose.focus

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.appUnderTest
import app.di3.goOnline
import app.di3.remoteUsers
import app.di3.settle
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowToast

/** Signing in on the login form that the start's join screen opens for a signed-out user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun openLogin(): ActivityScenario<HomeActivity> {
        sign(context)
        goOnline(context)
        FirebaseAuth.getInstance().signOut() // the stand-in keeps its user across the tests of one run
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        return ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).also {
            settle { compose.onAllNodesWithText(context.getString(R.string.login)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.login)).performClick()
            compose.waitForIdle()
        }
    }

    private fun logIn(email: String, password: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextClearance(); fields[0].performTextInput(email)
        fields[1].performTextClearance(); fields[1].performTextInput(password)
        compose.onNode(hasText(context.getString(R.string.login_button)) and hasClickAction()).performClick()
    }

    /** A wrong password is refused with the sign-in's message and the form stays; the right one signs the account in. */
    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsIn() {
        runBlocking { remoteUsers(appUnderTest()).signUp(User(email = "lena@example.com", userName = "Lena"), "secret1") }
        openLogin().use {
            logIn("lena@example.com", "secret2")
            settle { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Failed to login user: The password is invalid.", ShadowToast.getTextOfLatestToast())
            compose.onNode(hasText(context.getString(R.string.login_button)) and hasClickAction()).assertIsDisplayed()

            logIn("lena@example.com", "secret1")
            settle { FirebaseAuth.getInstance().currentUser != null }
            assertEquals("lena@example.com", FirebaseAuth.getInstance().currentUser!!.email)
        }
    }

    /** Google sign-in asks the Credential Manager, which has no provider here; the failure is shown and nobody is signed in. */
    @Test
    fun aGoogleSignInWithNoCredentialProviderIsReportedAndTheFormStays() {
        openLogin().use {
            // Robolectric's Credential Manager service never answers; a device without one is what the app meets here
            it.onActivity { activity -> Shadow.extract<ShadowContextImpl>(activity.baseContext).removeSystemService(Context.CREDENTIAL_SERVICE) }
            compose.onNode(hasText(context.getString(R.string.google_sign_in)) and hasClickAction()).performClick()
            settle { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                ShadowToast.getTextOfLatestToast())
            compose.onNode(hasText(context.getString(R.string.google_sign_in)) and hasClickAction()).assertIsDisplayed()
            assertNull(FirebaseAuth.getInstance().currentUser)
        }
    }
}
