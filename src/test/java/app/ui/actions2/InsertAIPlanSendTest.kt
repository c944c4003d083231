package app.ui.actions2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.bottomsheet.AccessController
import app.di3.focsComponent
import app.di3.settle
import app.plans.viewmodel.PlansViewModel
import app.ui.insert.PlanCreationMethod
import app.ui.insert.showInsertSheet
import com.veldelix.focs.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Planning with AI from the insert-plan sheet: the AI panel's send tap (LaunchScopeAction, SubmitPromptEffect) hands
 * the typed prompt to the plan view model, whose sign-in check then asks for the join prompt (nobody is signed in).
 */
@RunWith(RobolectricTestRunner::class)
class InsertAIPlanSendTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theTypedPromptIsSentToThePlanViewModel() {
        val plans = focsComponent().viewModel("app.plans.viewmodel.PlansViewModel", SavedStateHandle()) as PlansViewModel
        plans.selectPlanCreationMethod(PlanCreationMethod.AIInput)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            showInsertSheet(plans.uiState, mutableStateOf(true), AccessController(), plans, false)
        }
        compose.onNode(hasSetTextAction()).performTextInput("A week of morning runs")
        val send = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.create_label)
        compose.onNodeWithText(send).performClick()
        settle { compose.waitForIdle(); plans.uiState.value.intentJoin }
        assertTrue(plans.uiState.value.intentJoin)
    }
}
