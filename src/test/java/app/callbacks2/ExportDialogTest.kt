package app.callbacks2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.datacontrol.FileImportViewModel
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Exporting all data as a .fc backup is for subscribers: a signed-in user without a subscription is sent to the offer, and nothing is written. */
@RunWith(RobolectricTestRunner::class)
class ExportDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anUnsubscribedUserGetsTheSubscriptionOfferInsteadOfABackup() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        goOnline(context)
        val component = focsComponent()
        runBlocking { component.remoteUserRepository.signUp(User(email = "backup@example.com", userName = "Ana"), "secret1") }
        val dataControl = component.viewModel("app.datacontrol.FileImportViewModel", SavedStateHandle()) as FileImportViewModel
        settle { dataControl.uiState.value.let { it.user != null && it.networkStatus } }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ExportDialog(dataControl.uiState, dataControl, Color.DarkGray, false)
        }

        compose.onNodeWithText("Allow").performClick()
        settle { dataControl.uiState.value.intentSubscription }

        assertEquals(true, dataControl.uiState.value.intentSubscription)
        assertEquals(emptyList<String>(), File(context.getExternalFilesDir(null), "FCFile").list().orEmpty().toList())
    }
}
