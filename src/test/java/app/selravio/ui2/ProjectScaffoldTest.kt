package app.selravio.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Moving items between projects: the project page's menu Move opens the move dialog; the checked to-dos go to the picked project. */
@RunWith(RobolectricTestRunner::class)
class ProjectScaffoldTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun project(name: String) = Project(name, trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L)

    @Test
    fun theMenusMoveSendsTheCheckedTodosToThePickedProject() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = focsComponent()
        val (garden, shed) = runBlocking {
            listOf(project("Garden"), project("Shed")).forEach { component.projectRepository.insertProject(it) }
            component.projectRepository.getAllProjects().first().sortedBy { it.projectName }
        }
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false,
                projectID = garden.id.toString(), reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1000L))
        }
        val page = Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", garden)).setup().get()
        settle { compose.onAllNodesWithText("Dig").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithContentDescription(page.getString(R.string.more_options)).performClick()
        compose.onNodeWithText(page.getString(R.string.move)).performClick()
        settle { compose.onAllNodesWithText("Shed").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(page.getString(R.string.move_selected_todos)).performClick()
        compose.onNodeWithText("Shed").performClick()
        compose.onNodeWithText(page.getString(android.R.string.ok)).performClick()
        settle { runBlocking { component.todoRepository.fetchTodosForProject(shed.id.toString()).isNotEmpty() } }

        runBlocking {
            assertEquals(listOf("Dig"), component.todoRepository.fetchTodosForProject(shed.id.toString()).map { it.todoName })
            assertEquals(emptyList<String>(), component.todoRepository.fetchTodosForProject(garden.id.toString()).map { it.todoName })
        }
    }
}
