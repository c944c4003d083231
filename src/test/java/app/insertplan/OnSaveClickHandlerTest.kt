package app.insertplan

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.common.jsonToStepBigPlanList
import app.di3.focsComponent
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The step sheet's Save is the app's save click (OnSaveClickHandler): after a big step is saved the
 * form is emptied (OnCompletionHandler), so a big step opened next shows and saves only its own small steps.
 */
@RunWith(RobolectricTestRunner::class)
class OnSaveClickHandlerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun stored() = runBlocking { focsComponent().planRepository.getAllPlans().first() }.single().stepsbigs!!
    private fun field(hint: Int) = hasSetTextAction() and hasAnySibling(hasText(context.getString(hint)))
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Writes [small] into the open sheet, adds it and saves the sheet. */
    private fun saveStep(small: String) {
        compose.waitUntil(5_000) { compose.onAllNodes(field(R.string.prompt)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field(R.string.prompt)).performTextInput(small)
        compose.onNodeWithContentDescription(context.getString(R.string.accept_step_desc)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); shown(small) }
        // The add scrolls the list 50 ms later; Save, which empties the list, comes after it as a user's tap would.
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithContentDescription(context.getString(R.string.save)).performClick()
        compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); runCatching { small in stored() }.getOrDefault(false) }
    }

    @Test
    fun aBigStepOpenedAfterASaveKeepsOnlyItsOwnSmallSteps() {
        Robolectric.buildActivity(EditPlanActivity::class.java).setup()
        compose.onNode(field(R.string.plan_name)).performTextInput("Garden")
        listOf("Prepare beds" to "Dig the soil", "Plant seedlings" to "Tomatoes").forEachIndexed { i, (big, small) ->
            compose.onNodeWithContentDescription(context.getString(R.string.fab)).performClick()
            if (i == 0) compose.onNodeWithText(context.getString(R.string.manual_input)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(field(R.string.search)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(field(R.string.search)).performTextInput(big)
            saveStep(small)
        }
        // A tap on the first big step opens it in the sheet; a small step is added to it.
        compose.onNodeWithText("Prepare beds").performClick()
        saveStep("Rake")

        assertEquals(listOf("Prepare beds" to listOf("Dig the soil", "Rake"), "Plant seedlings" to listOf("Tomatoes")),
            stored().jsonToStepBigPlanList().map { big -> big.stepBigName to big.stepssmall.map { it.stepSmallName } })
    }
}
