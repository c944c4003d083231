package app.todo.view

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.alarm.todo.AlarmScheduler
import app.di3.BaseApplication
import app.di3.focsComponent
import app.di3.settle
import app.todo.viewmodel.TodoListViewModel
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
import org.robolectric.Shadows.shadowOf

/**
 * The project page's to-do rows: a tick shows in the header and cancels the to-do's alarm, an edit shows in its row,
 * a long press starts the selection whose delete removes the picked done to-do, and a long press while selecting starts reordering.
 */
@RunWith(RobolectricTestRunner::class)
class TodoListRowsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = focsComponent()

    private fun stored() = runBlocking { component.todoRepository.observeAllTodos().first() }.sortedBy { it.timeStamp }

    /** A project with "Call mum" (a reminder at 18:00, its alarm set) and "Buy milk", on its page. */
    private fun pageWithTwoTodos(): TodoHomeActivity {
        val project = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 2,
            instantTaskNumber = 2, tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L)
        runBlocking {
            component.projectRepository.insertProject(project)
            project.id = component.projectRepository.getAllProjects().first().single().id
            listOf(Triple("Call mum", true, 1L), Triple("Buy milk", false, 2L)).forEach { (name, reminder, time) ->
                InsertTodoUseCase(component.todoRepository)(Todo(todoName = name, todoDescription = null, done = false, show = true, trash = false,
                    projectID = "${project.id}", reminderStatus = reminder, timeValue = if (reminder) "18:00" else "", dateValue = "",
                    alarmId = if (reminder) 77 else 78, timeStamp = time))
            }
        }
        AlarmScheduler.scheduleTodoAlarm(context as BaseApplication, 77, stored().first(), "Home", project, null)
        return Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup().get()
            .also { compose.waitUntil(5_000) { compose.onAllNodes(hasText("Buy milk")).fetchSemanticsNodes().isNotEmpty() } }
    }

    private fun alarms() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size

    @Test
    fun aTickShowsInTheHeaderAndCancelsTheAlarmAndAnEditShowsInTheRow() {
        pageWithTwoTodos()
        assertEquals(1, alarms())
        compose.onAllNodesWithContentDescription(context.getString(R.string.mark_done)).onFirst().performClick()
        settle { stored().first().done }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(context.getString(R.string.project_summary_done, 1, 2), substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, alarms())

        compose.onNodeWithText("Buy milk").performClick()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Buy oat milk")
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()
        settle { stored().last().todoName == "Buy oat milk" }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Buy oat milk")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aLongPressSelectsForTheBulkDeleteAndWhileSelectingStartsReordering() {
        val page = pageWithTwoTodos()
        runBlocking { component.todoRepository.updateTodo(stored().first().apply { done = true }) }
        compose.onNodeWithText("Call mum").performTouchInput { longClick() }
        compose.onNodeWithText("Buy milk").performTouchInput { longClick() }
        assertEquals(stored().last().id, ViewModelProvider(page)[TodoListViewModel::class.java].uiState.value.reorderItemID)

        compose.onNodeWithText(context.getString(R.string.delete)).performClick()
        settle { stored().size == 1 }
        assertEquals(listOf("Buy milk"), stored().map { it.todoName })
    }
}
