package app.chat.actions

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import app.todo6.InsertTodoUseCase
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project page's top bar: it shows the project's name and category, and its menu pins a home-screen shortcut to the project for a subscriber. */
@RunWith(RobolectricTestRunner::class)
class TodoTopBarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theMenuPinsAShortcutToTheProject() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        EncryptedSharedPreferences.create("premium_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            .edit().putBoolean("is_premium", true).commit()
        val project = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0,
            tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L).apply { id = 3 }
        val page = Robolectric.buildActivity(TodoHomeActivity::class.java,
            Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup().get()
        compose.onNodeWithText("Garden").assertExists()
        compose.onNodeWithText("Home").assertExists()

        compose.onNodeWithContentDescription(page.getString(R.string.more_options)).performClick()
        compose.onNodeWithText(page.getString(R.string.create_shortcut)).performClick()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); compose.waitForIdle() }
        val shortcut = page.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals(listOf("3", "Garden", "3"), listOf(shortcut.id, shortcut.shortLabel, shortcut.intent!!.getStringExtra("projectID")))
    }

    @Test
    fun theMenusExportOpensTheExportFormOfTheProject() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        sign(context)
        val component = focsComponent()
        val garden = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L)
        garden.id = runBlocking { component.projectRepository.insertProject(garden); component.projectRepository.getAllProjects().first().single().id }
        val id = garden.id.toString()
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false,
                projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1000L))
            component.noteRepository.insert(Note("Seeds", "body", cleaned = false, archive = false, pin = false, bold = false, italic = false,
                colorRandom = null, projectID = id, projectName = "Garden", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16))
        }
        val page = Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", garden)).setup().get()
        settle { compose.onAllNodesWithText("Dig").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithContentDescription(page.getString(R.string.more_options)).performClick()
        compose.onNodeWithText(page.getString(R.string.chat_export)).performClick()
        // The export form's file name starts as the project's name, beside the bar's title.
        settle { compose.onAllNodesWithText("Garden").fetchSemanticsNodes().size > 1 }
        assertEquals(2, compose.onAllNodesWithText("Garden").fetchSemanticsNodes().size)
    }
}
