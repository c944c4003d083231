package app.files.ui

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A project file's actions: its window's bar shares it (the send chooser) and renames it (the rename
 * dialog), and a long press in the files tab picks it for the page's selection bar, whose delete moves it to
 * the trash (DELETE_FILES).
 */
@RunWith(RobolectricTestRunner::class)
class FileActionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = focsComponent()

    private fun stored() = runBlocking { component.fileRepository.observeAllFiles().first() }.single()

    /** The project page of a project holding notes.txt, on its files tab. */
    private fun openFilesTab(): TodoHomeActivity {
        val office = Project("Office", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 0, 200), category = "Work", todoListTableName = null, timeStamp = 1L)
        office.id = runBlocking { component.projectRepository.insertProject(office); component.projectRepository.getAllProjects().first().single().id }
        val folder = File(context.filesDir, "project_files").apply { mkdirs() }
        File(folder, "notes.txt").writeText("plain text")
        runBlocking {
            component.fileRepository.saveFile(Files("notes.txt", folder.path, "text/plain", 10, "txt", cleaned = false,
                colorRandom = null, projectID = "${office.id}", projectName = "Office", timeStamp = 1L))
        }
        val activity = Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", office)).setup().get()
        compose.onNodeWithText(context.getString(R.string.project_tab_menu)).performClick()
        compose.onNodeWithText(context.getString(R.string.files_title)).performClick()
        settle { compose.onAllNodesWithText("notes.txt").fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    @Test
    fun theFileWindowSharesAndRenamesItsFile() {
        val activity = openFilesTab()
        compose.onAllNodesWithText("notes.txt").onFirst().performClick()
        settle { compose.onAllNodesWithText(context.getString(R.string.open_file)).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithContentDescription(context.getString(R.string.share)).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND,
            chooser.action to (chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.action)

        compose.onNodeWithContentDescription(context.getString(R.string.edit)).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("holiday")
        compose.onNodeWithText(context.getString(R.string.update)).performClick()
        settle { stored().filesName == "holiday.txt" }
        assertEquals("holiday.txt", stored().filesName)
    }

    @Test
    fun aLongPressedFileIsDeletedFromTheSelectionBar() {
        openFilesTab()
        compose.onAllNodesWithText("notes.txt").onFirst().performTouchInput { longClick() }
        compose.onNodeWithText(context.getString(R.string.delete)).performClick()
        // The confirm dialog's delete comes after the bar's.
        compose.onAllNodesWithText(context.getString(R.string.delete)).onLast().performClick()
        settle { stored().cleaned == true }
        assertEquals(true, stored().cleaned)
    }
}
