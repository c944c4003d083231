package app.ui.misc

import android.content.Context
import android.content.pm.ShortcutManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.editplan.EditPlanScreen
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pinning a plan shortcut: without a subscription the plan editor's add-shortcut item is locked; choosing it asks for a subscription and pins nothing. */
@RunWith(RobolectricTestRunner::class)
class EditPlanTopBarTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    @Test
    fun withoutASubscriptionTheShortcutItemAsksForOneAndPinsNothing() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val plan = Plan("Morning run", "custom", false, false, null, false, false, false, "1", "Home", 1L, "[]")
        plan.id = runBlocking { component.planRepository.insertPlan(plan).toInt() }
        val plans = component.viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle(mapOf("plan" to plan))) as PlansViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EditPlanScreen(plans) }

        compose.onNodeWithContentDescription(context.getString(R.string.edit)).performClick()
        val addShortcut = context.getString(R.string.add_shortcut)
        compose.waitUntil(5_000) { compose.onAllNodesWithText(addShortcut).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(addShortcut).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); plans.uiState.value.intentSubscription }

        assertEquals(emptyList<Any>(), activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts)
        compose.onNodeWithText(addShortcut).assertDoesNotExist()
    }
}
