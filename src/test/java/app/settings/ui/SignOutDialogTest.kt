package app.settings.ui

import android.content.Context
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signing out: the settings' Sign out row of a signed-in user opens the dialog; confirming signs the user out and the row goes. */
@RunWith(RobolectricTestRunner::class)
class SignOutDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun confirmingSignsTheUserOutAndClosesTheDialog() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        goOnline(context)
        runBlocking { focsComponent().remoteUserRepository.signUp(User(email = "sign.out@example.com", userName = "Ana"), "secret1") }
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val signOut = context.getString(R.string.sign_out_menu_item)
        settle { compose.onAllNodesWithText(signOut).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(signOut).performScrollTo().performClick()
        compose.onAllNodesWithText("Are you sure you want to sign out?").assertCountEquals(1)
        // the dialog's confirm reads support_cancel ("Sign out"), as the row under it does; the dialog's comes last
        compose.onAllNodesWithText(context.getString(R.string.support_cancel)).onLast().performClick()

        settle { compose.onAllNodesWithText(signOut).fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText(signOut).assertCountEquals(0)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}
