package app.compose.focus

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.sign
import app.join.AuthEvent
import app.join.JoinViewModel
import com.google.firebase.auth.FirebaseAuth
import app.navigation.routes2.ScreenViewState
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Skipping the login: the join screen's "skip" action records the skip and opens the main screen with no account. */
@RunWith(RobolectricTestRunner::class)
class JoinHomeViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun skippingRecordsTheChoiceAndOpensTheMainScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        goOnline(context)
        FirebaseAuth.getInstance().signOut() // the stand-in keeps its user across the tests of one run
        val join = focsComponent().viewModel("app.join.JoinViewModel", SavedStateHandle()) as JoinViewModel
        settle { join.uiState.value.networkStatus }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = ScreenViewState.JoinComposeView.key) {
                composable(ScreenViewState.JoinComposeView.key) { JoinHomeView(false, nav, join.uiState, join, rememberScrollState()) }
                composable(ScreenViewState.MainComposeView.key) { Text("main screen") }
            }
        }
        // the skip control itself is not in the sources; it sends the action that the screen answers
        join.handleEvent(AuthEvent.PerformSecureAction("skip"))

        settle { compose.onAllNodesWithText("main screen").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("main screen").assertExists()
        assertTrue(context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).getBoolean("has_skipped_login", false))
    }
}
