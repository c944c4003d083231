package app.callbacks2

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views.FileManagerActivity
import com.veldelix.focs.feature_focs.presentation.features.options.settings.settings.views.SettingsActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Data control's Import data shows the restore sheet (showFileSheet), whose Focs button opens the app's file manager on the .fc backups. */
@RunWith(RobolectricTestRunner::class)
class FileSheetFileManagerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theRestoreSheetsFocsButtonListsTheBackups() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        File(context.getExternalFilesDir(null), "FCFile").apply { mkdirs() }.resolve("monday.fc").writeText("backup")
        File(context.getExternalFilesDir(null), "FCSFile").apply { mkdirs() }.resolve("shared.fcs").writeText("project")
        var manager: Intent? = null
        ActivityScenario.launch(SettingsActivity::class.java).use { settings ->
            compose.onNodeWithText(context.getString(R.string.data_control_menu_item)).performClick()
            compose.onNodeWithText(context.getString(R.string.import_data)).performClick()
            compose.onNodeWithText(context.getString(R.string.text_link_focs)).performClick()
            settings.onActivity { manager = shadowOf(it).nextStartedActivity }
        }
        assertEquals(FileManagerActivity::class.java.name, manager!!.component!!.className)
        ActivityScenario.launch<FileManagerActivity>(manager!!).use {
            compose.waitUntil(5_000) { shown("monday.fc") }
            compose.onNodeWithText("shared.fcs").assertDoesNotExist()
        }
    }
}
