package app.home2

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Creating and editing a project from the app's start: the projects tab's Add opens the insert sheet
 * (HomeSubscriptionCheck enables the sheet that AppLogo draws), which stores the filled form; a card's Edit opens it
 * filled with that project, and saving renames it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeInsertProjectSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun addOpensTheSheetThatStoresTheProjectAndEditRenamesIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut() // the sign-in stand-in outlives a test in the same JVM
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_showcase", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val repository = focsComponent().projectRepository
        fun stored(): List<Project> = runBlocking { repository.getAllProjects().first() }
        val save = context.getString(R.string.save_project_desc)

        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodes(hasContentDescription("Add")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Add").performClick()
            compose.waitUntil(5_000) { runCatching { compose.onNodeWithContentDescription(save).assertIsDisplayed() }.isSuccess }
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput("Garden")
            fields[1].performTextInput("Outdoor")
            // one tap on a colour swatch (no text, in the picker's list) chooses its colour
            compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()) and
                SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config })[0].performClick()
            compose.onNodeWithContentDescription(save).performClick()
            compose.mainClock.advanceTimeBy(600) // the sheet saves half a second after the tap
            settle { compose.waitForIdle(); stored().isNotEmpty() }
            assertEquals(listOf("Garden" to "Outdoor"), stored().map { it.projectName to it.category })

            compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasContentDescription(context.getString(R.string.chat_options)) and hasParent(hasText("Garden", substring = true))).performClick()
            compose.waitUntil(5_000) { runCatching { compose.onNodeWithText(context.getString(R.string.project_edit)).assertIsDisplayed() }.isSuccess }
            compose.onNodeWithText(context.getString(R.string.project_edit)).performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().getOrNull(1)?.config?.get(SemanticsProperties.EditableText)?.text == "Outdoor" }
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Garden plot")
            compose.onNodeWithContentDescription(save).performClick()
            compose.mainClock.advanceTimeBy(600)
            settle { compose.waitForIdle(); stored().single().projectName == "Garden plot" }
            assertEquals(listOf("Garden plot" to "Outdoor"), stored().map { it.projectName to it.category })
        }
    }
}
