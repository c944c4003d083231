package app.callbacks2

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.datacontrol.FileImportViewModel
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import com.google.firebase.firestore.FirebaseFirestore
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Deleting the account from the settings: Data control's account row opens the feedback dialog; Cancel
 * closes it; the feedback sent is filed under the user's e-mail and the account deletion request page opens.
 */
@RunWith(RobolectricTestRunner::class)
class FeedBackDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAccountRowOpensTheFeedbackDialogWhoseSendFilesItAndOpensTheDeletionPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        goOnline(context)
        runBlocking { focsComponent().remoteUserRepository.signUp(User(email = "bruno@example.com", userName = "Bruno"), "secret1") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        compose.onNodeWithText(context.getString(R.string.data_control_menu_item)).performScrollTo().performClick()
        val feedback = context.getString(R.string.feedback_title)
        val inDialog = hasAnyAncestor(isDialog())
        settle { compose.onAllNodes(hasText(feedback)).fetchSemanticsNodes().isNotEmpty() }
        // Sending needs the data-control view model to have heard that the device is online.
        val dataControl = ViewModelProvider(settings)[FileImportViewModel::class.java]
        settle { dataControl.uiState.value.networkStatus }

        compose.onNodeWithText(feedback).performClick()
        compose.onNode(hasText(context.getString(R.string.feedback_cancel)) and inDialog).performClick()
        compose.onNode(isDialog()).assertDoesNotExist()

        compose.onNodeWithText(feedback).performClick()
        compose.onNode(hasSetTextAction() and inDialog).performTextInput("Too many reminders")
        compose.onNode(hasText(feedback) and hasClickAction() and inDialog).performClick()
        // The send's result reaches the main looper; the page opens from the dialog's effect on the next frame.
        // The state write is announced by hand: after earlier tests in this JVM, Compose's global snapshot
        // manager (started once a process) may no longer do it.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle(); Snapshot.sendApplyNotifications()
            shadowOf(settings).peekNextStartedActivity() != null
        }
        val page = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.app.example/account-deletion-request/", page.getStringExtra("url"))
        val filed = FirebaseFirestore.getInstance().collection("feedbacks").document("bruno@example.com").get().result
        assertEquals("Too many reminders", filed.getString("message"))
        compose.onNode(isDialog()).assertDoesNotExist()
    }
}
