package app.todo.viewmodel

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A project's plans: in a project with to-dos and no notes, two picked on the plans tab are cloned by the
 * selection bar (StateUpdater kind 0), and the page's Move with its plans box moves them to another project, under that
 * project's name.
 */
@RunWith(RobolectricTestRunner::class)
class PlansCloneAndMoveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun project(name: String) = Project(name, trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L)

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun twoPlansAreClonedThenMovedWithTheirNewProjectsName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = focsComponent()
        val (garden, shed) = runBlocking {
            listOf(project("Garden"), project("Shed")).forEach { component.projectRepository.insertProject(it) }
            component.projectRepository.getAllProjects().first().sortedBy { it.projectName }
        }
        runBlocking {
            listOf("Spring", "Autumn").forEachIndexed { i, name ->
                component.planRepository.insertPlan(Plan(name, "custom", false, false, null, false, false, false, "${garden.id}", "Garden", i + 1L, "[]"))
            }
            // The page's menu offers Move once the project has to-dos; the project has no notes.
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false,
                projectID = "${garden.id}", reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1000L))
        }
        ActivityScenario.launch<TodoHomeActivity>(Intent(context, TodoHomeActivity::class.java).putExtra("project", garden)).use {
            compose.waitUntil(10_000) { shown("Menu") }
            compose.onAllNodesWithText("Menu")[0].performClick()
            compose.waitUntil(5_000) { shown(context.getString(R.string.plans_label)) }
            compose.onAllNodesWithText(context.getString(R.string.plans_label))[0].performClick()
            compose.waitUntil(5_000) { shown("Autumn") }
            // The pager's scroll to the tab closes any selection when it ends, so the picking starts after it.
            compose.waitForIdle()
            compose.onNodeWithText("Spring").performTouchInput { longClick() }
            compose.onNodeWithText("Autumn").performClick()
            compose.waitUntil(5_000) { shown(context.getString(R.string.clone)) }
            compose.onNodeWithText(context.getString(R.string.clone)).performClick()
            settle { runBlocking { component.planRepository.getAllPlans().first().size == 4 } }
            assertEquals(listOf("Autumn", "Autumn", "Spring", "Spring"), runBlocking { component.planRepository.getAllPlans().first() }.map { it.planName }.sorted())

            compose.onNodeWithContentDescription(context.getString(R.string.more_options)).performClick()
            compose.waitUntil(5_000) { shown(context.getString(R.string.move)) }
            compose.onNodeWithText(context.getString(R.string.move)).performClick()
            compose.waitUntil(5_000) { shown("Shed") }
            compose.onNodeWithText(context.getString(R.string.move_selected_plans)).performClick()
            compose.onNodeWithText("Shed").performClick()
            compose.onNodeWithText(context.getString(android.R.string.ok)).performClick()
            settle { runBlocking { component.planRepository.getAllPlans().first().all { it.projectID == "${shed.id}" } } }
        }
        assertEquals(List(4) { "${shed.id}" to "Shed" }, runBlocking { component.planRepository.getAllPlans().first() }.map { it.projectID to it.projectName })
    }
}
