package app.blocker.ui

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.views.LanreLixActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification blocker screen's add button opens the notification blocker editor. */
@RunWith(RobolectricTestRunner::class)
class LanreLixAddButtonTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theAddButtonOpensTheEditor() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val add = context.getString(R.string.blocker_add)
        val started = ActivityScenario.launch(LanreLixActivity::class.java).use { screen ->
            compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(add)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(add).performClick()
            // The editor opens after a short delay on the composition's clock.
            compose.mainClock.advanceTimeBy(500)
            var intent: Intent? = null
            compose.waitUntil(5_000) { screen.onActivity { intent = intent ?: shadowOf(it).nextStartedActivity }; intent != null }
            intent!!
        }
        assertEquals(EditLanreLix::class.java.name, started.component?.className)
    }
}
