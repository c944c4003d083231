package todo.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web to-do (I4): its row is the first commit's TodoCard, whose tap opens that to-do's page in the explorer's web viewer. */
@RunWith(RobolectricTestRunner::class)
class WebTodoOpensExplorerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedWebTodoOpensItsPageInTheExplorer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = focsComponent()
        val garden = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Home", todoListTableName = null, timeStamp = 1L)
        garden.id = runBlocking { component.projectRepository.insertProject(garden); component.projectRepository.getAllProjects().first().single().id }
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Read about roses", todoType = "webTodo", todoDescription = null,
                done = false, show = true, trash = false, projectID = "${garden.id}", reminderStatus = false, timeValue = "", dateValue = "",
                alarmId = 0, timeStamp = 1000L, todoMediaItem = TodoMediaItem("http://127.0.0.1/roses", "Roses in June", "How to prune", null)))
        }
        Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", garden)).setup()
        settle { compose.onAllNodesWithText("Roses in June").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Roses in June").onFirst().performClick()

        val explorer = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(FocsExplorer::class.java.name, explorer.component?.className)
        assertEquals("webViewer", explorer.getStringExtra("toolsID"))
        assertEquals("http://127.0.0.1/roses", explorer.getSerializableExtra("todo", Todo::class.java)!!.todoMediaItem!!.url)
    }
}
