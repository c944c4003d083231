package app.todo.ui4

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A to-do added by hand (C1): on the project page the add button's manual form stores the typed to-do in the project. */
@RunWith(RobolectricTestRunner::class)
class InsertManuelTodoTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theManualFormStoresTheTypedTodoInTheProject() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val project = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { focsComponent().projectRepository.insertProject(project); focsComponent().projectRepository.getAllProjects().first().single().id }
        Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup()

        compose.onNodeWithContentDescription(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.manual_todo_method)).performClick()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Buy milk")
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()
        fun stored() = runBlocking { focsComponent().todoRepository.observeAllTodos().first() }
        settle { stored().isNotEmpty() }

        assertEquals(listOf(Triple("Buy milk", project.id.toString(), "manual")), stored().map { Triple(it.todoName, it.projectID, it.createType) })
    }
}
