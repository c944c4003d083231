package app.plans.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Browsing plans: the plans tab shows the live plans only, and a search keeps those whose name or project matches. */
@RunWith(RobolectricTestRunner::class)
class PlansListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun plan(name: String, project: String, archive: Boolean = false, cleaned: Boolean = false) =
        Plan(name, "custom", cleaned, archive, null, false, false, false, "1", project, 1L, "[]")

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun livePlansAreShownAndASearchKeepsTheMatchingOnes() {
        runBlocking {
            listOf(plan("Marathon", "Sport"), plan("Exam revision", "School"), plan("Old diet", "Health", archive = true),
                plan("Binned trip", "Travel", cleaned = true)).forEach { component.planRepository.insertPlan(it) }
        }
        val plans = component.viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PlansListScreen(plans, events, mutableStateOf(HomeState()), HomeViewModel())
        }
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown("Marathon") }
        compose.onNodeWithText("Exam revision").assertIsDisplayed()
        compose.onNodeWithText("Old diet").assertDoesNotExist()
        compose.onNodeWithText("Binned trip").assertDoesNotExist()

        plans.handleEvent(PlanIntent.SearchSignal(true))
        plans.handleEvent(PlanIntent.SearchText("SCHOOL"))
        compose.waitUntil(5_000) { !shown("Marathon") }
        compose.onNodeWithText("Exam revision").assertIsDisplayed()
        plans.handleEvent(PlanIntent.SearchText("mara"))
        compose.waitUntil(5_000) { !shown("Exam revision") }
        compose.onNodeWithText("Marathon").assertIsDisplayed()
    }
}
