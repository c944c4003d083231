package app.todo.ui4

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** A to-do added by hand or by voice: on the project page the add button's manual form stores the typed or spoken to-do in the project. */
@RunWith(RobolectricTestRunner::class)
class InsertManuelTodoTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Opens the project page's manual form, lets [enterTitle] fill the title, saves, and returns the stored to-dos' name, project and kind. */
    private fun addTodo(enterTitle: () -> Unit): Pair<String, List<Triple<String?, String, String?>>> {
        val project = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { focsComponent().projectRepository.insertProject(project); focsComponent().projectRepository.getAllProjects().first().single().id }
        Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup()

        compose.onNodeWithContentDescription(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.manual_todo_method)).performClick()
        enterTitle()
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()
        fun stored() = runBlocking { focsComponent().todoRepository.observeAllTodos().first() }
        settle { stored().isNotEmpty() }
        return project.id.toString() to stored().map { Triple(it.todoName, it.projectID, it.createType) }
    }

    @Test
    fun theManualFormStoresTheTypedTodoInTheProject() {
        val (id, stored) = addTodo { compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Buy milk") }
        assertEquals(listOf(Triple("Buy milk", id, "manual")), stored)
    }

    @Test
    fun aSpokenTitleIsStoredAsTheTodo() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (id, stored) = addTodo {
            compose.onNodeWithContentDescription(context.getString(R.string.chat_voice_input)).performClick()
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Water the plants")) })
            compose.waitForIdle()
        }
        assertEquals(listOf(Triple("Water the plants", id, "manual")), stored)
    }
}
