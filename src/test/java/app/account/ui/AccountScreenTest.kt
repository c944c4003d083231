package app.account.ui

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.showProjectHome
import app.di3.sign
import app.di3.signedInOnline
import app.di3.stopOnline
import app.projects.importing.ProjectListViewModel
import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account card: the projects menu shows a signed-in user's subscription card, with the account's e-mail. */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var probe: HttpServer

    @After
    fun stop() = probe.stopOnline()

    @Test
    fun theProjectsMenuShowsTheSignedInUsersCard() {
        probe = signedInOnline { uid, email -> User(uid, email, "Ada") }.second
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        val component = focsComponent()
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel
        settle { projects.uiState.value.let { it.user != null && it.rules != null && it.networkStatus } }
        showProjectHome(component, projects)
        compose.onNodeWithText(context.getString(R.string.cancel)).performClick() // the blockers' permission prompt
        compose.onAllNodesWithContentDescription(context.getString(R.string.options_icon_desc)).onLast().performClick()

        compose.onNodeWithText(FirebaseAuth.getInstance().currentUser!!.email!!).assertIsDisplayed()
    }
}
