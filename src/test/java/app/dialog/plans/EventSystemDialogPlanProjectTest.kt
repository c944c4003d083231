package app.dialog.plans

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import app.plans.ui2.showPlans
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Deleting plans from the project page: the delete dialog's OK marks the selected plans cleaned and leaves the others. */
@RunWith(RobolectricTestRunner::class)
class EventSystemDialogPlanProjectTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun stored() = runBlocking { component.planRepository.getAllPlans().first() }.associate { it.planName to it.cleaned }

    @Test
    fun okMarksTheSelectedPlansCleaned() {
        val garden = runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L))
            val garden = component.projectRepository.getAllProjects().first().single()
            listOf("Watering", "Pruning", "Harvest").forEach {
                component.planRepository.insertPlan(Plan(it, "custom", false, false, null, false, false, false, garden.id.toString(), "Garden", 1L, "[]"))
            }
            garden
        }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to garden))) as TodoListViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        settle { todos.uiState.value.projectRelatedPlansLive.size == 3 }
        val ids = todos.uiState.value.projectRelatedPlansLive.associate { it.planName to it.id.toString() }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            showPlans(todos.uiState, true, events.uiState, events)
        }

        events.onEvent(FocsEvent.AddItem(ids.getValue("Watering")))
        events.onEvent(FocsEvent.AddItem(ids.getValue("Harvest")))
        events.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_PLANS"))
        compose.waitUntil(5_000) { compose.onAllNodesWithText("OK").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        settle { stored().getValue("Harvest") == true && stored().getValue("Watering") == true }

        assertEquals(mapOf("Watering" to true, "Pruning" to false, "Harvest" to true), stored())
    }

    /** A single selected plan with no name and no steps opens the dialog under an empty name, and OK still deletes it. */
    @Test
    fun anUnnamedPlanWithoutStepsIsDeletedToo() {
        val garden = runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L))
            component.projectRepository.getAllProjects().first().single().also {
                component.planRepository.insertPlan(Plan("", "custom", false, false, null, false, false, false, it.id.toString(), "Garden", 1L, "[]"))
            }
        }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to garden))) as TodoListViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        settle { todos.uiState.value.projectRelatedPlansLive.size == 1 }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { showPlans(todos.uiState, true, events.uiState, events) }

        events.onEvent(FocsEvent.AddItem(todos.uiState.value.projectRelatedPlansLive.single().id.toString()))
        events.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_PLANS"))
        compose.waitUntil(5_000) { compose.onAllNodesWithText("OK").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        settle { stored()[""] == true }

        assertEquals(mapOf("" to true), stored())
    }
}
