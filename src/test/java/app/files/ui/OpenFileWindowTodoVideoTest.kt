package app.files.ui

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A video to-do: its video card in the project's to-do list, tapped, opens the to-do video window over the list. */
@RunWith(RobolectricTestRunner::class)
class OpenFileWindowTodoVideoTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedVideoTodoOpensTheTodoVideoWindow() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = focsComponent()
        val garden = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Home", todoListTableName = null, timeStamp = 1L)
        garden.id = runBlocking { component.projectRepository.insertProject(garden); component.projectRepository.getAllProjects().first().single().id }
        val id = garden.id.toString()
        val clip = File(context.filesDir, "pruning.mp4").apply { writeBytes(ByteArray(16)) }
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Prune the roses", todoType = "videoTodo", todoDescription = null,
                done = false, show = true, trash = false, projectID = id, reminderStatus = false, timeValue = "", dateValue = "",
                alarmId = 0, timeStamp = 1000L, videoTodo = VideoTodo("pruning.mp4", clip.path, "video/mp4", "mp4")))
        }
        Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", garden)).setup()
        settle { compose.onAllNodesWithText("Prune the roses").fetchSemanticsNodes().isNotEmpty() }
        val close = context.getString(R.string.close)
        assertEquals(0, compose.onAllNodesWithContentDescription(close).fetchSemanticsNodes().size)

        compose.onAllNodesWithText("Prune the roses").onFirst().performClick()
        // The window's page: the to-do's name over its video, with the window's close button.
        settle { compose.onAllNodesWithContentDescription(close).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodesWithContentDescription(close).fetchSemanticsNodes().size)
        assertEquals(2, compose.onAllNodesWithText("Prune the roses").fetchSemanticsNodes().size)
    }
}
