package app.ui

import android.content.Context
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Dp
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.views.TrashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trash screen's grid (GridContentBuilder): a trashed note is listed as a card below the menu bar, not under it. */
@RunWith(RobolectricTestRunner::class)
class TrashGridTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTrashedNoteIsListedBelowTheMenuBar() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            focsComponent().noteRepository.insert(Note("Old idea", "body", cleaned = true, archive = false, pin = false, bold = false,
                italic = false, colorRandom = null, projectID = "1", projectName = "Home", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16))
        }
        Robolectric.buildActivity(TrashActivity::class.java).setup()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Old idea").fetchSemanticsNodes().isNotEmpty() }
        val card = compose.onNodeWithText("Old idea").getUnclippedBoundsInRoot()
        val menu = compose.onNodeWithText(context.getString(R.string.menu)).getUnclippedBoundsInRoot()
        assertTrue("card top ${card.top} under the menu bar (bottom ${menu.bottom})", card.top >= menu.bottom + Dp(10f))
    }
}
