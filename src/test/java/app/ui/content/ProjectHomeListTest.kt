package app.ui.content

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.showProjectHome
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On a phone the project home draws its list (LazyColumnTodoContent): pinned projects under "Pinned", the others under their folder, which a tap on its header collapses. */
@RunWith(RobolectricTestRunner::class)
class ProjectHomeListTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun project(name: String, pin: Boolean, category: String) = Project(name, trash = false, archive = false, done = false, pin = pin, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = category, todoListTableName = null, timeStamp = 1L)

    @Test
    fun pinnedProjectsAndFoldersAreListRowsAndAFolderCollapses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        runBlocking { listOf(project("Garden", true, "Home"), project("Report", false, "Work")).forEach { component.projectRepository.insertProject(it) } }
        showProjectHome(component)
        settle { compose.onAllNodesWithText("Report").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Pinned").assertIsDisplayed()
        compose.onNodeWithText("Garden").assertIsDisplayed()
        compose.onAllNodesWithText("Work")[0].assertIsDisplayed() // the header (the card shows its folder too)
        compose.onNodeWithText("Report").assertIsDisplayed()

        compose.onAllNodesWithText("Work")[0].performClick()
        settle { compose.onAllNodesWithText("Report").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Report").assertDoesNotExist()
        compose.onNodeWithText("Garden").assertIsDisplayed()
    }
}
