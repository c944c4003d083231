package app.ui.content

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.showProjectHome
import app.di3.sign
import app.projects.importing.ProjectListViewModel
import app.settings.openSearch
import app.settings.search
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browsing projects: the projects tab lists the stored projects, and a search keeps those whose name or tag matches. */
@RunWith(RobolectricTestRunner::class)
class ProjectHomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun project(name: String, category: String?) = Project(name, trash = false, archive = false, done = false, pin = false,
        unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = category, todoListTableName = null, timeStamp = 1L)

    @Test
    fun storedProjectsAreListedAndASearchKeepsTheMatchingOnes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        // a user who skipped the login stays on the tab (a signed-out one is sent to the join screen)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        runBlocking { listOf(project("Garden", "Home"), project("Report", "Work")).forEach { component.projectRepository.insertProject(it) } }
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel
        showProjectHome(component, projects)
        compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Report").assertIsDisplayed()

        projects.openSearch()
        projects.search("GAR")
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Report").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Garden").assertIsDisplayed()
        compose.onNodeWithText("Report").assertDoesNotExist()
    }

    /** A stored project without a category (as an imported one may be) is listed beside the others. */
    @Test
    fun aProjectWithoutACategoryIsListed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        runBlocking { listOf(project("Garden", "Home"), project("Loose", null)).forEach { component.projectRepository.insertProject(it) } }
        showProjectHome(component)
        compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Loose").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Garden").assertIsDisplayed()
    }
}
