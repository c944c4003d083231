package app.navigation

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.plans.ui.PlansListScreen
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Deleting a plan from the plans tab: a card's "Delete this plan" opens the plan delete dialog, whose confirm deletes that plan only (marks it cleaned). */
@RunWith(RobolectricTestRunner::class)
class EventDialogPlanTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theDeleteDialogOfAPlanCardDeletesThatPlan() {
        runBlocking { listOf("Marathon", "Exam revision").forEach {
            component.planRepository.insertPlan(Plan(it, "custom", false, false, null, false, false, false, "1", "Home", 1L, "[]")) } }
        val plans = component.viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PlansListScreen(plans, events, mutableStateOf(HomeState()), HomeViewModel())
        }
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown("Marathon") }
        compose.onNode(hasContentDescription(context.getString(R.string.plan_overflow_menu)) and hasAnyAncestor(hasText("Marathon"))).performClick()
        compose.waitUntil(5_000) { shown(context.getString(R.string.delete_this_plan)) }
        compose.onNodeWithText(context.getString(R.string.delete_this_plan)).performClick()
        compose.waitUntil(5_000) { shown(context.getString(R.string.do_you_want_to_delete_your_plan)) }
        compose.onNodeWithText(context.getString(R.string.delete_plan, "Marathon")).performClick()
        settle { runBlocking { component.planRepository.getAllPlans().first() }.any { it.cleaned == true } }

        assertEquals(mapOf("Marathon" to true, "Exam revision" to false),
            runBlocking { component.planRepository.getAllPlans().first() }.associate { it.planName to it.cleaned })
    }
}
