package app.todo.ui5

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.SavedStateHandle
import app.chat.events.FilesViewModel
import app.di3.focsComponent
import app.di3.settle
import app.todo.view.TodoItemAction
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Reordering, editing and deleting to-dos on the project's to-do list, each seen in the stored rows. */
@RunWith(RobolectricTestRunner::class)
class TodoListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private lateinit var id: String
    private lateinit var todos: TodoListViewModel
    private lateinit var events: EventSystemViewModel

    private fun stored() = runBlocking { component.todoRepository.fetchTodosForProject(id) }

    /** The project "Garden" with its to-dos (name, done) in this order, shown on the list screen. */
    private fun showList(vararg items: Pair<String, Boolean>) {
        val garden = runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L))
            component.projectRepository.getAllProjects().first().single()
        }
        id = garden.id.toString()
        runBlocking {
            items.forEachIndexed { i, (name, done) ->
                InsertTodoUseCase(component.todoRepository)(Todo(todoName = name, todoDescription = null, done = done, show = true, trash = false,
                    projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1000L * (i + 1)))
            }
        }
        todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to garden))) as TodoListViewModel
        events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        val files = component.viewModel("app.chat.events.FilesViewModel", SavedStateHandle()) as FilesViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            TodoReorderList(todos.uiState, todos, id, Color.Blue, events.uiState, events, false, files, null)
        }
        compose.waitUntil(5_000) { compose.onAllNodesWithText(items.last().first).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aDraggedTodoKeepsItsNewPlace() {
        showList("Dig" to false, "Plant" to false, "Water" to false)
        // The to-do's reorder action puts the list in reorder mode.
        TodoItemAction(0, todos, todos.uiState.value.todoListLive.first { it.todoName == "Dig" })()
        compose.waitForIdle()

        // A long press on the row, then a drag below the last row, then the drop.
        compose.onNodeWithText("Dig").performTouchInput { down(center) }
        compose.mainClock.advanceTimeBy(1_000)
        repeat(12) {
            compose.onNodeWithText("Dig").performTouchInput { moveBy(Offset(0f, 20f)) }
            compose.mainClock.advanceTimeBy(50)
        }
        compose.waitForIdle()
        compose.onNodeWithText("Dig").performTouchInput { up() }
        compose.waitForIdle()
        settle { stored().sortedBy { it.timeStamp }.first().todoName != "Dig" }

        assertEquals(listOf("Plant", "Water", "Dig"), stored().sortedBy { it.timeStamp }.map { it.todoName })
    }

    @Test
    fun aTappedTodoOpensInTheEditorAndItsEditIsStored() {
        showList("Dig" to false, "Plant" to false)
        compose.onNodeWithText("Plant").performClick()
        settle { todos.uiState.value.editSignal }
        assertEquals("Plant", todos.uiState.value.todoSingleLive.todoName)

        // The editor hands back the opened to-do with its new text.
        todos.onEvent(TodoViewAction.Update(todos.uiState.value.todoSingleLive.apply { todoName = "Plant roses" }))
        settle { stored().any { it.todoName == "Plant roses" } }

        assertEquals(listOf("Dig", "Plant roses"), stored().sortedBy { it.timeStamp }.map { it.todoName })
    }

    @Test
    fun theSelectedTodosAreDeletedTogether() {
        showList("Dig" to true, "Plant" to true, "Water" to true)
        events.onEvent(FocsEvent.OpenEventSignal)
        settle { events.uiState.value.eventSignal }
        compose.onNodeWithText("Dig").performClick()
        compose.onNodeWithText("Water").performClick()
        settle { events.uiState.value.eventList.size == 2 }

        events.onEvent(FocsEvent.DeleteTodoAll(todos.uiState.value.todoListLive, events.uiState.value.eventList, {}))
        settle { stored().size == 1 }

        assertEquals(listOf("Plant"), stored().map { it.todoName })
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Dig").fetchSemanticsNodes().isEmpty() }
        assertTrue(compose.onAllNodesWithText("Water").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aSelectedOpenTodoIsDeletedToo() {
        showList("Dig" to false, "Plant" to true)
        events.onEvent(FocsEvent.OpenEventSignal)
        settle { events.uiState.value.eventSignal }
        compose.onNodeWithText("Dig").performClick()
        settle { events.uiState.value.eventList.size == 1 }

        events.onEvent(FocsEvent.DeleteTodoAll(todos.uiState.value.todoListLive, events.uiState.value.eventList, {}))
        settle { stored().size == 1 }

        assertEquals(listOf("Plant"), stored().map { it.todoName })
    }
}
