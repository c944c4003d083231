package app.compose.screen

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The project page's tabs: the to-do tab shows first, and the tab menu opens the notes tab and back returns to the to-do tab; the notes screen shows each note's name and text. */
@RunWith(RobolectricTestRunner::class)
class AppendicesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens the project page of a project with one to-do ("Dig") and one note ("Seeds"), and waits for the to-do tab. */
    private fun openGardenPage(): TodoHomeActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = focsComponent()
        val garden = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L)
        garden.id = runBlocking { component.projectRepository.insertProject(garden); component.projectRepository.getAllProjects().first().single().id }
        val id = garden.id.toString()
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false,
                projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1000L))
            component.noteRepository.insert(Note("Seeds", "body", cleaned = false, archive = false, pin = false, bold = false, italic = false,
                colorRandom = null, projectID = id, projectName = "Garden", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16))
        }
        val activity = Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", garden)).setup().get()
        settle { compose.onAllNodesWithText("Dig").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dig").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Seeds").fetchSemanticsNodes().size)
        return activity
    }

    private fun openNotesTabFromTheMenu() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        compose.onNodeWithText(context.getString(R.string.project_tab_menu)).performClick()
        compose.onNodeWithText(context.getString(R.string.note_title_label)).performClick()
        settle { compose.onAllNodesWithText("Seeds").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theTabMenuOpensTheNotesTab() {
        openGardenPage()
        openNotesTabFromTheMenu()
        compose.onNodeWithText("Seeds").assertExists()
        compose.onNodeWithText("body").assertExists()
    }

    /** Back on the project page unwinds the tabs picked from the menu (the back handler's InsertDataActionBuilder4). */
    @Test
    fun backReturnsFromTheNotesTabToTheTodoTab() {
        val activity = openGardenPage()
        openNotesTabFromTheMenu()
        activity.onBackPressedDispatcher.onBackPressed()
        settle { compose.onAllNodesWithText("Seeds").fetchSemanticsNodes().isEmpty() }
        assertEquals(0, compose.onAllNodesWithText("Seeds").fetchSemanticsNodes().size)
        compose.onNodeWithText("Dig").assertExists()
        assertFalse(activity.isFinishing)
    }
}
