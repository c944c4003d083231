package app.project.sheet

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.showProjectHome
import app.di3.sign
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opening a project: a tap on a project's card starts the project page, which lists its to-dos; a protected project asks for its password first. */
@RunWith(RobolectricTestRunner::class)
class ProjectSelectActionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Stores the project and shows the projects tab; returns the project as stored (with its id) and the tab's activity. */
    private fun showProjectsTab(project: Project): Pair<Project, ComponentActivity> {
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val stored = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single() }
        val activity = showProjectHome(component)
        compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText(project.projectName!!).fetchSemanticsNodes().isNotEmpty() }
        return stored to activity
    }

    private fun project(name: String) = Project(name, trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L)

    private fun openedProject(intent: Intent) = intent.getSerializableExtra("project") as Project

    @Test
    fun aTappedProjectOpensItsPageWithItsTodos() {
        val (garden, activity) = showProjectsTab(project("Garden"))
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Water the roses", todoDescription = null, done = false, show = true,
                trash = false, projectID = "${garden.id}", reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L))
        }
        compose.onNodeWithText("Garden").performClick()
        compose.waitForIdle()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(TodoHomeActivity::class.java.name, page.component!!.className)
        assertEquals("Garden" to garden.id, openedProject(page).let { it.projectName to it.id })
        assertFalse(page.getBooleanExtra("FROM_WIDGET", true))
        Robolectric.buildActivity(TodoHomeActivity::class.java, page).setup()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Water the roses").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aProtectedProjectOpensOnlyWithItsPassword() {
        val (_, activity) = showProjectsTab(project("Vault").apply { encrypted = true; password = "s3cret" })
        compose.onNodeWithText("Vault").performClick()
        compose.onNodeWithText(context.getString(R.string.password_dialog_title)).assertIsDisplayed()
        assertNull(shadowOf(activity).nextStartedActivity)

        compose.onNode(hasSetTextAction()).performTextInput("guess")
        compose.onNodeWithText(context.getString(R.string.ok)).performClick()
        compose.waitForIdle()
        assertNull("a wrong password opens nothing", shadowOf(activity).nextStartedActivity)

        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("s3cret")
        compose.onNodeWithText(context.getString(R.string.ok)).performClick()
        compose.waitForIdle()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(TodoHomeActivity::class.java.name to "Vault", page.component!!.className to openedProject(page).projectName)
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText(context.getString(R.string.password_dialog_title)).fetchSemanticsNodes().isEmpty() }
    }
}
