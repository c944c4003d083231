package app.blocker.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.notifications.RepositoryCallUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixActivity
import kotlinx.coroutines.runBlocking
import model.notification.SaveNotificationModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification blocker screen's selection bar: select all (SyncAction) picks every saved notification of the shown page. */
@RunWith(RobolectricTestRunner::class)
class LanreLixSelectAllTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun selectAllPicksEverySavedNotification() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            val save = RepositoryCallUseCase(component.saveNotificationRepository.get())
            save(SaveNotificationModel("Sale", "50% off", 1_000L, "com.example.shop"))
            save(SaveNotificationModel("Hi", null, 2_000L, "com.example.chat"))
        }
        val selectAll = context.getString(R.string.select_all)
        ActivityScenario.launch(LanreLixActivity::class.java).use {
            waitForText(context.getString(R.string.saved_notification))
            compose.onNodeWithText(context.getString(R.string.saved_notification)).performClick()
            waitForText("Hi")
            compose.onNodeWithText("Sale").performTouchInput { longClick() }
            compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription(selectAll).fetchSemanticsNodes().isNotEmpty() }
            // The bar counts the long-pressed notification alone until select all picks the other.
            waitForText("1")
            assertTrue(compose.onAllNodesWithText("2").fetchSemanticsNodes().isEmpty())
            compose.onNodeWithContentDescription(selectAll).performClick()
            waitForText("2")
        }
    }
}
