package app.todo.view

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.chat.events.FilesViewModel
import app.di3.focsComponent
import app.di3.settle
import app.schedule.StoredSettings
import app.todo.ui5.TodoReorderList
import app.todo.viewmodel.TodoListViewModel
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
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

/** Ticking a to-do: its tick circle on the list stores it done, recounts the project and spends a step of the project's stored task blocker; a second tick undoes it. */
@RunWith(RobolectricTestRunner::class)
class TodoCompletionCoroutineTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun stored(projectID: String) = runBlocking { component.todoRepository.fetchTodosForProject(projectID) }.associate { it.todoName to it.done }
    private fun project() = runBlocking { component.projectRepository.getAllProjects().first().single() }

    @Test
    fun tickingStoresTheTodoDoneAndCountsItOnTheProjectAndTheBlocker() {
        runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L))
        }
        val garden = project()
        val id = garden.id.toString()
        runBlocking {
            listOf("Dig" to 1L, "Plant" to 2L).forEach { (name, time) ->
                InsertTodoUseCase(component.todoRepository)(Todo(todoName = name, todoDescription = null, done = false, show = true, trash = false,
                    projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 7, timeStamp = time))
            }
        }
        // A stored task blocker of this project that ends after three ticks; the page loads it.
        runBlocking {
            component.blockerSettingsRepository.clearAll(StoredSettings(id, "Focus", true, true, false, false, "3", 0, null, false, null, null,
                "Project_Blocker", "", false, false, null, null, 0L, null))
        }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to garden))) as TodoListViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        val files = component.viewModel("app.chat.events.FilesViewModel", SavedStateHandle()) as FilesViewModel
        settle { todos.uiState.value.blockProjectSingleLive.note == "3" }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            TodoReorderList(todos.uiState, todos, id, Color.Blue, events.uiState, events, false, files, null)
        }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Dig").fetchSemanticsNodes().isNotEmpty() }
        val tickOfDig = hasContentDescription("Mark as done") and hasAnySibling(hasText("Dig"))

        compose.onNode(tickOfDig, useUnmergedTree = true).performClick()
        settle { stored(id)["Dig"] == true && project().tick == 1 }

        assertEquals(mapOf("Dig" to true, "Plant" to false), stored(id))
        assertEquals(listOf(1, 1, 2), project().let { listOf(it.tick, it.unTick, it.instantTaskNumber) })
        assertEquals("2", todos.uiState.value.blockProjectSingleLive.note)
        val storedBlocker = { runBlocking { component.blockerSettingsRepository.findByName(id).first() } }
        settle { storedBlocker().note == "2" }
        assertEquals("2", storedBlocker().note)

        compose.onNode(tickOfDig, useUnmergedTree = true).performClick()
        settle { stored(id)["Dig"] == false && project().tick == 0 }

        assertEquals(mapOf("Dig" to false, "Plant" to false), stored(id))
        assertEquals(listOf(0, 2), project().let { listOf(it.tick, it.unTick) })
    }
}
