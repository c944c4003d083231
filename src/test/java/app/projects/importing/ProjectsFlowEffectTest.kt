package app.projects.importing

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browsing projects: the project list reads the projects stream through ProjectsFlowEffect, which lists pinned projects first. */
@RunWith(RobolectricTestRunner::class)
class ProjectsFlowEffectTest {
    private fun project(name: String, pin: Boolean) = Project(name, trash = false, archive = false, done = false, pin = pin, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 0, 200), category = "Work", todoListTableName = null, timeStamp = 1L)

    @Test
    fun pinnedProjectsComeFirst() {
        sign(ApplicationProvider.getApplicationContext())
        val component = focsComponent()
        runBlocking {
            component.projectRepository.insertProject(project("Alpha", pin = false))
            component.projectRepository.insertProject(project("Beta", pin = true))
        }
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel

        settle { projects.state.value.projectListLive.size == 2 }
        assertEquals(listOf("Beta", "Alpha"), projects.state.value.projectListLive.map { it.projectName })
    }
}
