package app.blocker.rules

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The project blocker's rules: the rules sheet turns on unblocking after finished to-dos and sets how many of the project's to-dos it takes. */
@RunWith(RobolectricTestRunner::class)
class InsertRulesBlockProjectsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theRulesSheetSetsTheToDosThatUnblock() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            "${context.packageName}/com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService")
        ShadowSettings.setCanDrawOverlays(true)
        runBlocking {
            listOf("Dig", "Sow", "Water").forEach {
                InsertTodoUseCase(component.todoRepository)(Todo(todoName = it, todoDescription = null, done = false, show = true, trash = false,
                    projectID = "5", reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L))
            }
        }
        val rules = context.getString(R.string.block_project_rules)
        ActivityScenario.launch<BlockerProjectActivity>(Intent(context, BlockerProjectActivity::class.java).putExtra("projeId", "5")).use {
            compose.waitUntil(5_000) { shown(rules) }
            compose.onNodeWithText(rules).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(isToggleable())[0].performClick()

            compose.waitUntil(5_000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
            val steps = context.getString(R.string.block_project_steps, 3)
            compose.waitUntil(5_000) { shown(steps) }

            compose.onNodeWithText(context.getString(R.string.save_rules)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText(steps).assertExists()
        }
    }
}
