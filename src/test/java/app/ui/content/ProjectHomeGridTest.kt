package app.ui.content

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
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
import org.robolectric.annotation.Config

/** On a tablet the project home draws its staggered grid (StaggeredTodoGridContent): pinned projects under "Pinned", the rest under "Others". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class ProjectHomeGridTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun project(name: String, pin: Boolean) = Project(name, trash = false, archive = false, done = false, pin = pin, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Work", todoListTableName = null, timeStamp = 1L)

    @Test
    fun pinnedAndOtherProjectsAreGridRowsUnderTheirHeaders() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        runBlocking { listOf(project("Garden", true), project("Report", false)).forEach { component.projectRepository.insertProject(it) } }
        showProjectHome(component)
        settle { compose.onAllNodesWithText("Report").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Pinned").assertIsDisplayed()
        compose.onNodeWithText("Garden").assertIsDisplayed()
        compose.onNodeWithText("Others").assertIsDisplayed()
        compose.onNodeWithText("Report").assertIsDisplayed()
    }
}
