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
import org.robolectric.shadows.ShadowToast

/** The manual to-do form after a save: it closes empty, so the next to-do gets no reminder of the last; back closes it too. */
@RunWith(RobolectricTestRunner::class)
class ManualTodoFormTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun stored() = runBlocking { focsComponent().todoRepository.observeAllTodos().first() }

    /** The project page of a new project, as its card on the projects home opens it. */
    private fun projectPage() = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L).let { project ->
        project.id = runBlocking { focsComponent().projectRepository.insertProject(project); focsComponent().projectRepository.getAllProjects().first().single().id }
        Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup().get()
    }

    private fun openForm() {
        compose.onNodeWithContentDescription(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.manual_todo_method)).performClick()
    }

    private fun formIsClosed() = compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }

    @Test
    fun aSavedTodoClosesTheFormAndTheNextOneGetsNoReminderOfIt() {
        projectPage()
        openForm()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Call mum")
        compose.onNodeWithContentDescription(context.getString(R.string.select_time)).performClick()
        compose.onNodeWithText(context.getString(R.string.set_alarm)).performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()
        settle { stored().size == 1 }
        formIsClosed()
        assertEquals("To-do saved", ShadowToast.getTextOfLatestToast())

        openForm()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Buy milk")
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()
        settle { stored().size == 2 }
        formIsClosed()
        val (first, second) = stored().sortedBy { it.timeStamp }
        assertEquals(listOf("Call mum", true, true), listOf(first.todoName, first.reminderStatus, first.timeValue.isNotEmpty()))
        assertEquals(listOf("Buy milk", false, ""), listOf(second.todoName, second.reminderStatus, second.timeValue))
    }

    @Test
    fun backClosesTheOpenFormWithoutSaving() {
        val page = projectPage()
        openForm()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Buy milk")
        page.onBackPressedDispatcher.onBackPressed()
        formIsClosed()
        assertEquals(false, page.isFinishing)
        assertEquals(emptyList<Any>(), stored())
    }
}
