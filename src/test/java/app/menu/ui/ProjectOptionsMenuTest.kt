package app.menu.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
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

/** Protecting a project (B5) is for subscribers: without a subscription the options' Premium item opens the offer, not the protection dialog. */
@RunWith(RobolectricTestRunner::class)
class ProjectOptionsMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun withoutASubscriptionPremiumOpensTheOfferInsteadOfProtection() {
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

        compose.onNodeWithText("Premium").performClick()
        settle { projects.state.value.intentSubscription }

        assertEquals(true to false, projects.state.value.let { it.intentSubscription to it.encryptedSignal })
    }
}
