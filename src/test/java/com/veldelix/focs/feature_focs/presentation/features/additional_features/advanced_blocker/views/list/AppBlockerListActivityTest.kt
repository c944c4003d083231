package com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.list

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.di3.focsComponent
import app.di3.settle
import app.schedule.StoredSettings
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The global blockers list: the screen lists the global blockers only, and a row's toggle turns its blocker on and starts the blocking service. */
@RunWith(RobolectricTestRunner::class)
class AppBlockerListActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun blocker(name: String, type: String) = StoredSettings(null, name, false, false, null, null, null, null, null, null,
        "[\"com.example.game\"]", null, type, null, null, false, "loopRules", null, 1L, null)

    @Test
    fun globalBlockersAreListedAndTheToggleTurnsOneOn() {
        val blockers = component.viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        blockers.handleEvent(BlockerAction.InsertBlocker(blocker("Games", "Global_Blocker")))
        blockers.handleEvent(BlockerAction.InsertBlocker(blocker("Study", "Project_Blocker")))
        settle { runBlocking { component.blockerSettingsRepository.observeState().first().size == 2 } }
        val context = ApplicationProvider.getApplicationContext<Application>()

        ActivityScenario.launch(AppBlockerListActivity::class.java).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Games").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Games").assertIsDisplayed()
            compose.onNodeWithText("Study").assertDoesNotExist()

            compose.onNodeWithContentDescription(context.getString(R.string.rule_toggle_desc)).performClick()
            settle { runBlocking { component.blockerSettingsRepository.observeState().first().any { it.pinned } } }
            assertEquals(setOf("Games" to true, "Study" to false),
                runBlocking { component.blockerSettingsRepository.observeState().first().map { it.title to it.pinned }.toSet() })
            val started = generateSequence { shadowOf(context).nextStartedService }.map { it.component?.className }.toList()
            assertTrue(ForegroundService::class.java.name in started)
        }
    }

    @Test
    fun aRenamedBlockerShowsItsNewName() {
        val blockers = component.viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        blockers.handleEvent(BlockerAction.InsertBlocker(blocker("Games", "Global_Blocker")))
        settle { runBlocking { component.blockerSettingsRepository.observeState().first().isNotEmpty() } }

        ActivityScenario.launch(AppBlockerListActivity::class.java).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Games").fetchSemanticsNodes().isNotEmpty() }
            val stored = runBlocking { component.blockerSettingsRepository.observeState().first() }.single()
            blockers.handleEvent(BlockerAction.UpdateBlocker(stored.apply { title = "Puzzles" }))
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Puzzles").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Games").assertDoesNotExist()
        }
    }
}
