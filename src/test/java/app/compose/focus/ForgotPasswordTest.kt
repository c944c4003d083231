package app.compose.focus

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.sign
import app.join.JoinViewModel
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Resetting a forgotten password: the typed address is sent to the reset function. An address with no account is
 * refused and the screen stays and shows why; an account's address is sent its mail and the screen turns to the login.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anUnknownAddressIsRefusedAndAnAccountsAddressGetsItsMailAndTheLogin() {
        sign(ApplicationProvider.getApplicationContext<Context>())
        goOnline(ApplicationProvider.getApplicationContext<Context>())
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("rosa@example.com", "secret1")
        FirebaseAuth.getInstance().signOut() // the stand-in keeps its user across the tests of one run
        val join = focsComponent().viewModel("app.join.JoinViewModel", SavedStateHandle(mapOf("view" to "forgotPassword"))) as JoinViewModel
        settle { join.uiState.value.networkStatus }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ForgotPassword(join.uiState, join, rememberScrollState())
        }
        compose.onNode(hasSetTextAction()).performTextInput("no.account@example.com")
        compose.onNodeWithText("Reset password").performClick()

        settle { join.uiState.value.error.startsWith("Failed") }
        val expected = "Failed to send password reset email: There is no user record for no.account@example.com."
        assertEquals(expected, join.uiState.value.error)
        assertEquals(expected, ShadowToast.getTextOfLatestToast())
        assertFalse(join.uiState.value.forgotPasswordLoading || join.uiState.value.forgotPasswordCompleted)
        assertEquals("forgotPassword", join.uiState.value.view)

        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("rosa@example.com")
        compose.onNodeWithText("Reset password").performClick()
        settle { compose.waitForIdle(); join.uiState.value.view == "login" }
        assertEquals("login", join.uiState.value.view)
        assertEquals("Check your email to create a new password", ShadowToast.getTextOfLatestToast())
    }
}
