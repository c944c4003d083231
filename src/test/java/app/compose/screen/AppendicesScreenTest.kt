package app.compose.screen

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.bottomsheet.AccessController
import app.chat.events.FilesViewModel
import app.di3.focsComponent
import app.di3.settle
import app.todo.viewmodel.TodoListViewModel
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The project page's tabs (issue 6, project page): the to-do tab first, the notes tab picked from the tab menu. */
@RunWith(RobolectricTestRunner::class)
class AppendicesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    @Test
    fun theTabMenuOpensTheNotesTab() {
        val garden = runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L))
            component.projectRepository.getAllProjects().first().single()
        }
        val id = garden.id.toString()
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false,
                projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1000L))
            component.noteRepository.insert(Note("Seeds", "body", cleaned = false, archive = false, pin = false, bold = false, italic = false,
                colorRandom = null, projectID = id, projectName = "Garden", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16))
        }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to garden))) as TodoListViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        val files = component.viewModel("app.chat.events.FilesViewModel", SavedStateHandle()) as FilesViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppendicesScreen(todos.uiState, files.uiState, Color.Blue.toArgb().toLong(), true, id, todos, files, events.uiState, events, AccessController())
        }
        settle { compose.onAllNodesWithText("Dig").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodesWithText("Seeds").fetchSemanticsNodes().size)

        compose.onNodeWithText("Menu").performClick()
        compose.onNodeWithText("Note title label").performClick()
        settle { compose.onAllNodesWithText("Seeds").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Seeds").assertExists()
        assertEquals("notes", todos.uiState.value.pagerID)
    }
}
