package app.ui.content

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.showProjectHome
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Archiving and deleting projects: a project picked by a long press is archived, another deleted (to the trash), each with its notes, once the event dialog is confirmed. */
@RunWith(RobolectricTestRunner::class)
class EventSystemDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun project(name: String) = Project(name, trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Work", todoListTableName = null, timeStamp = 1L)

    private fun note(name: String, projectID: Any?) = Note(name, "body", cleaned = false, archive = false, pin = false, bold = false,
        italic = false, colorRandom = null, projectID = projectID.toString(), projectName = "", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16)

    private fun pickAndConfirm(name: String, action: String) {
        compose.onNodeWithText(name).performTouchInput { longClick() }
        compose.onNodeWithContentDescription(action).performClick()
        compose.onNodeWithText("OK").performClick()
    }

    private fun leavesTheTab(name: String) {
        settle { compose.onAllNodesWithText(name).fetchSemanticsNodes().isEmpty() }
        assertTrue("$name stays on the tab", compose.onAllNodesWithText(name).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPickedProjectIsArchivedAndAnotherDeletedWithTheirNotes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        runBlocking {
            listOf(project("Garden"), project("Report")).forEach { component.projectRepository.insertProject(it) }
            val (garden, report) = component.projectRepository.getAllProjects().first().sortedBy { it.projectName }.map { it.id }
            component.noteRepository.insert(note("Seeds", garden))
            component.noteRepository.insert(note("Figures", report))
        }
        showProjectHome(component)
        settle { compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }

        pickAndConfirm("Garden", "Archive")
        leavesTheTab("Garden")
        pickAndConfirm("Report", "Delete")
        leavesTheTab("Report")

        runBlocking {
            assertEquals(setOf(Triple("Garden", true, false), Triple("Report", false, true)),
                component.projectRepository.getAllProjects().first().map { Triple(it.projectName, it.archive, it.trash) }.toSet())
            assertEquals(setOf(Triple("Seeds", true, false), Triple("Figures", false, true)),
                component.noteRepository.getAllNotes().first().map { Triple(it.notName, it.archive, it.cleaned) }.toSet())
        }
    }
}
