package block.project

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.lifecycle.SavedStateHandle
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.common.JsonConverters
import app.di3.focsComponent
import app.di3.settle
import app.schedule.StoredSettings
import blocker.service.actions.ProjectBlockerBar
import blocker.service.actions.StartProjectBlockerJob
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The task-based project blocker: the project's blocker is loaded, given an app and a step count, and started: it is stored on and the blocking service starts. */
@RunWith(RobolectricTestRunner::class)
class BlockProjectViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun stored() = runBlocking { component.blockerSettingsRepository.observeState().first() }

    @Test
    fun theProjectBlockerIsSetUpAndStarted() {
        val blockers = component.viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        blockers.handleEvent(BlockerAction.InsertBlocker(StoredSettings("5", "Study", false, false, false, false, "0", 0, 0, false,
            null, null, "Project_Blocker", null, null, false, null, null, 1L, null)))
        settle { stored().isNotEmpty() }

        val viewModel = component.viewModel("block.project.BlockProjectViewModel", SavedStateHandle(mapOf("projeId" to "5"))) as BlockProjectViewModel
        settle { viewModel.uiState.value.blockProjectLive.title == "Study" }
        viewModel.handleEvent(BlockProjectEvent.AddAppBlackList("com.example.game"))
        viewModel.handleEvent(BlockProjectEvent.ChangeStepNumber(3))
        settle { viewModel.uiState.value.stepNumber == 3 && viewModel.uiState.value.blackAppListLive.isNotEmpty() }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { StartProjectBlockerJob(viewModel.uiState, viewModel, activity, ForegroundService(), Intent(activity, ForegroundService::class.java)) }
        settle { stored().single().pinned }
        val blocker = stored().single()
        assertEquals(listOf("Study", true, "3", listOf("com.example.game"), "Project_Blocker"),
            listOf(blocker.title, blocker.pinned, blocker.note, JsonConverters.jsonToStringList(blocker.color!!), blocker.description))
        val started = generateSequence { shadowOf(activity).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(ForegroundService::class.java.name in started)
    }

    @Test
    fun theBarNamesItsStartButton() {
        val viewModel = component.viewModel("block.project.BlockProjectViewModel", SavedStateHandle(mapOf("projeId" to "5"))) as BlockProjectViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ProjectBlockerBar.render(viewModel.uiState, viewModel) }
        compose.onNodeWithContentDescription("Resume blocker").assertExists()
    }
}
