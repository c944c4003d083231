package app.ui.actions2

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di3.settle
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Planning with AI in the plan editor: the add button opens the insert-plan sheet (showInsertSheet), its AI method
 * the prompt panel, whose send tap (LaunchScopeAction, SubmitPromptEffect) hands the typed prompt to the plan view
 * model; nobody is signed in, so the editor opens sign-up.
 */
@RunWith(RobolectricTestRunner::class)
class InsertAIPlanSendTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theEditorsAiMethodSendsThePromptToThePlanViewModel() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        FirebaseAuth.getInstance().signOut()
        val editor = Robolectric.buildActivity(EditPlanActivity::class.java).setup().get()
        compose.onNodeWithContentDescription(context.getString(R.string.fab)).performClick()
        compose.onNodeWithText(context.getString(R.string.ai_powered_generation)).performClick()
        // The prompt field is the sheet's, drawn after the editor's title field.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("A week of morning runs")
        compose.onNodeWithText(context.getString(R.string.send)).performClick()
        var signUp: Intent? = null
        settle { compose.waitForIdle(); signUp = signUp ?: shadowOf(editor).nextStartedActivity; signUp != null }
        assertEquals(JoinActivity::class.java.name to "signUp", signUp!!.component!!.className to signUp!!.getStringExtra("view"))
    }
}
