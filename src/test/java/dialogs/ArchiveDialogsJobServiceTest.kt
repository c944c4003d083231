package dialogs

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.additional_features.archive.views.ArchiveActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The archive's dialogs: two archived projects picked and unarchived, two others picked and deleted; each
 * confirm queues its task ("archive_restore", "archive_delete") for BackgroundJobService, which does the work.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveDialogsJobServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Picks [first] and [second] in the list, confirms the bar's [action] and runs the queued task in the service. */
    private fun pickConfirmAndRun(first: String, second: String, action: Int) {
        compose.waitUntil(10_000) { shown(first) && shown(second) }
        compose.onNodeWithText(first).performTouchInput { longClick() }
        compose.onNodeWithText(second).performClick()
        compose.onNodeWithContentDescription(context.getString(action)).performClick()
        compose.waitUntil(5_000) { shown(context.getString(android.R.string.ok)) }
        compose.onNodeWithText(context.getString(android.R.string.ok)).performClick()
        settle { shadowOf(context).peekNextStartedService() != null }
        val intent = shadowOf(context).nextStartedService
        assertEquals(BackgroundJobService::class.java.name, intent.component!!.className)
        Robolectric.buildService(BackgroundJobService::class.java, intent).create().startCommand(0, 1)
    }

    private fun states() = runBlocking { component.projectRepository.getAllProjects().first() }
        .associate { it.projectName to (it.archive to it.trash) }

    @Test
    fun twoArchivedProjectsAreUnarchivedAndTwoDeletedThroughTheJobService() {
        runBlocking {
            listOf("North", "South", "East", "West").forEach { name ->
                component.projectRepository.insertProject(Project(name, trash = false, archive = true, done = false, pin = false, unTick = 0,
                    instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 120, 200), category = "Work", todoListTableName = null, timeStamp = 1L))
            }
        }
        ActivityScenario.launch(ArchiveActivity::class.java).use {
            pickConfirmAndRun("North", "South", R.string.unarchive)
            settle { states()["South"] == (false to false) && states()["North"] == (false to false) }
            pickConfirmAndRun("East", "West", R.string.delete)
            settle { states()["East"]?.second == true && states()["West"]?.second == true }
        }
        assertEquals(mapOf("North" to (false to false), "South" to (false to false), "East" to (false to true), "West" to (false to true)), states())
    }

    @Test
    fun aCategoryChipListsTheArchivedProjectsOfThatCategory() {
        runBlocking {
            listOf("North" to "Work", "East" to "Home").forEach { (name, category) ->
                component.projectRepository.insertProject(Project(name, trash = false, archive = true, done = false, pin = false, unTick = 0,
                    instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 120, 200), category = category, todoListTableName = null, timeStamp = 1L))
            }
        }
        ActivityScenario.launch(ArchiveActivity::class.java).use {
            compose.waitUntil(10_000) { shown("North") && shown("East") }
            compose.onNodeWithContentDescription(context.getString(R.string.expand_collapse_desc)).performClick()
            compose.onNode(hasText("Work") and hasClickAction() and !hasText("North")).performClick()
            compose.waitForIdle()
            assertEquals(listOf(true, false), listOf(shown("North"), shown("East")))
        }
    }
}
