package app.ui.items

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views.FileManagerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The file manager's list (ItemListContent) and its selection bar (PanelContent): select all picks every listed file for deletion. */
@RunWith(RobolectricTestRunner::class)
class FileManagerListTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun selectAllOnTheBarDeletesEveryListedFile() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val folder = File(context.getExternalFilesDir(null), "FCSFile").apply { mkdirs() }
        listOf("garden.fcs", "report.fcs", "budget.fcs").forEach { File(folder, it).writeText(it) }
        Robolectric.buildActivity(FileManagerActivity::class.java,
            Intent(context, FileManagerActivity::class.java).putExtra("fileFormat", "fcs")).setup()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("budget.fcs").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("garden.fcs").performTouchInput { longClick() }
        compose.onNodeWithContentDescription(context.getString(R.string.select_all)).performClick()
        compose.waitForIdle()
        compose.onNodeWithContentDescription(context.getString(R.string.delete)).performClick()
        compose.onNodeWithText(context.getString(R.string.dialog_action_text)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText(context.getString(R.string.file_manager_is_empty)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<String>(), folder.list()!!.toList())
    }
}
