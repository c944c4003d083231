package app.settings

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.callbacks2.FeedBackDialog
import app.datacontrol.FileImportViewModel
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import com.google.firebase.firestore.FirebaseFirestore
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Contact, feedback and legal pages: the contact row offers e-mail, sharing and the website, which opens in the in-app page; feedback typed in its dialog is filed under the user's e-mail and the follow-up page opens. */
@RunWith(RobolectricTestRunner::class)
class ContactOptionsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theContactRowOpensTheWebsiteAndFeedbackIsFiled() {
        val contactRow = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val contact = contactRow.get()
        contact.setContent { ContactOptionsScreen.Content() }
        compose.onNodeWithContentDescription("Contact us by email").assertExists()
        compose.onNodeWithContentDescription("Share the app").assertExists()
        compose.onNodeWithContentDescription("Visit our website").performClick()
        val website = shadowOf(contact).nextStartedActivity
        assertEquals(listOf(WebViewActivity::class.java.name, "Visit our website", "https://app.example/?region=us"),
            listOf(website.component!!.className, website.getStringExtra("title"), website.getStringExtra("url")))
        contactRow.pause().stop().destroy()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, website).setup()
        settle { compose.onAllNodesWithText("Visit our website").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Visit our website").assertExists()
        page.pause().stop().destroy()

        goOnline(ApplicationProvider.getApplicationContext<Context>())
        val component = focsComponent()
        runBlocking { component.remoteUserRepository.signUp(User(email = "mira@example.com", userName = "Mira"), "secret1") }
        val viewModel = component.viewModel("app.datacontrol.FileImportViewModel", SavedStateHandle()) as FileImportViewModel
        settle { viewModel.uiState.value.networkStatus }
        val settings = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        settings.setContent { FeedBackDialog(viewModel, viewModel.uiState, true) }
        compose.onNode(hasSetTextAction()).performTextInput("The timer stops when the screen is off")
        compose.onNode(hasText("Delete account") and hasClickAction()).performClick()

        val feedbacks = FirebaseFirestore.getInstance().collection("feedbacks")
        settle { feedbacks.document("mira@example.com").get().result.exists() }
        assertEquals("The timer stops when the screen is off", feedbacks.document("mira@example.com").get().result.getString("message"))
        settle { compose.waitForIdle(); shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals("https://www.app.example/account-deletion-request/", shadowOf(settings).nextStartedActivity.getStringExtra("url"))
    }
}
