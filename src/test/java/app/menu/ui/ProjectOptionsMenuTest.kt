package app.menu.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import app.home.state.HomeViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Exporting and protecting a project are for subscribers: without a subscription the options' export item and password item open the offer, not their dialogs.
 * Archiving a project opens the archive dialog, not the delete one.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectOptionsMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The options sheet of a project named Garden, over the component's project and event view models. */
    private fun showOptionsOfGarden(): Pair<ProjectListViewModel, EventSystemViewModel> {
        sign(ApplicationProvider.getApplicationContext<Context>())
        val component = focsComponent()
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        projects.onEvent(UiEvent.UpdateProjectSingle(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L)))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ProjectOptionsMenu(projects.state, rememberModalBottomSheetState(ModalBottomSheetValue.Expanded), HomeViewModel(), projects,
                events.uiState, events)
        }
        return projects to events
    }

    @Test
    fun archivingAProjectOpensTheArchiveDialog() {
        val (_, events) = showOptionsOfGarden()
        val dialogTypes = java.util.Collections.synchronizedList(mutableListOf<String>())
        val observer = Snapshot.registerGlobalWriteObserver { events.uiState.value.let { if (it.eventDialogWindow) dialogTypes += it.eventType } }

        compose.onNodeWithText("Archive").performClick()
        settle { dialogTypes.isNotEmpty() && !events.uiState.value.eventDialogWindow }
        observer.dispose()
        assertEquals(setOf("ARCHIVE"), dialogTypes.toSet())
    }

    @Test
    fun withoutASubscriptionExportAndProtectionOpenTheOffer() {
        val (projects, _) = showOptionsOfGarden()

        for (item in listOf("Export", "Password protection")) {
            projects.onEvent(UiEvent.SubscriptionIntent(false, false))
            compose.onNodeWithText(item).performClick()
            settle { projects.state.value.intentSubscription }
            assertEquals(item, listOf(true, false, false), projects.state.value.let { listOf(it.intentSubscription, it.exportSignal, it.encryptedSignal) })
        }
    }
}
