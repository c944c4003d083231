package app.settings.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account sheet: the settings' Account row of a signed-in user shows the user's e-mail, name and subscription. */
@RunWith(RobolectricTestRunner::class)
class SettingsSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAccountRowShowsTheSignedInUser() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        goOnline(context)
        runBlocking { focsComponent().remoteUserRepository.signUp(User(email = "sheet@example.com", userName = "Bea"), "secret1") }
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val account = context.getString(R.string.settings_account)
        settle { compose.onAllNodesWithText(account).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(account).performScrollTo().performClick()
        settle { compose.onAllNodesWithText("sheet@example.com").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("sheet@example.com").assertExists()
        compose.onNodeWithText("Bea").assertExists()
        compose.onNodeWithText("Freemium").assertExists()
    }
}
