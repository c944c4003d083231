package app.ui.content

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.showProjectHome
import app.di3.sign
import app.projects.importing.ProjectListViewModel
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The project home's selection sheet (AnimatedSheetContent): select all picks every shown project, and close leaves the selection mode. */
@RunWith(RobolectricTestRunner::class)
class ProjectSelectionSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun project(name: String) = Project(name, trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Work", todoListTableName = null, timeStamp = 1L)

    @Test
    fun selectAllPicksEveryProjectAndCloseEndsTheSelection() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val ids = runBlocking {
            listOf(project("Garden"), project("Report"), project("Trip")).forEach { component.projectRepository.insertProject(it) }
            component.projectRepository.getAllProjects().first().map { it.id.toString() }.toSet()
        }
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        showProjectHome(component, projects, events)
        settle { compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Garden").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Select all").performClick()
        settle { events.uiState.value.eventList.toSet() == ids }
        assertEquals(ids, events.uiState.value.eventList.toSet())

        compose.onNodeWithContentDescription("Close").performClick()
        settle { !events.uiState.value.eventSignal }
        assertEquals(false, events.uiState.value.eventSignal)
    }
}
