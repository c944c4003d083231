package app.projects.importing

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import app.schedule.StoredSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The project tools sheet and the blocker service's start read the projects' blockers: a stored project blocker (with the deleted flag that ProjectBlockerStateUpdate keeps) reaches the project list's state. */
@RunWith(RobolectricTestRunner::class)
class ProjectBlockerAllFlowLambdaTest {
    @Test
    fun aStoredProjectBlockerReachesTheProjectListState() {
        sign(ApplicationProvider.getApplicationContext())
        val component = focsComponent()
        runBlocking { component.blockerSettingsRepository.clearAll(StoredSettings("5", "Study", false, false, false, true, "0", 0, 0, false,
            null, null, "Project_Blocker", null, null, false, null, null, 1L, null)) }
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel

        settle { projects.state.value.blockerList.isNotEmpty() }
        assertEquals(listOf("5" to "Study"), projects.state.value.blockerList.map { it.id to it.title })
    }

    @Test
    fun aGlobalBlockerStaysOutOfTheProjectList() {
        sign(ApplicationProvider.getApplicationContext())
        val component = focsComponent()
        runBlocking { component.blockerSettingsRepository.clearAll(StoredSettings("6", "Focus", false, false, false, true, "0", 0, 0, false,
            null, null, "Global_Blocker", null, null, false, null, null, 1L, null)) }
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel
        settle { projects.state.value.blockerList.isNotEmpty() }
        assertEquals(emptyList<String>(), projects.state.value.blockerList.map { it.title })
    }
}
