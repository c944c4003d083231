package app.home

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app shell: the home screen's bottom bar switches between the projects, notes, plans and AI-chats tabs, and its centre button opens the shown tab's insert (the plan editor on the plans tab). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeNavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun shows(text: String) = compose.waitUntil(5_000) {
        Snapshot.sendApplyNotifications(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theBottomBarOpensEachTabAndTheCentreButtonItsInsert() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        listOf("intro_screen_pref" to "has_seen_intro", "skip_login_pref" to "has_skipped_login", "showcase_pref" to "has_seen_showcase")
            .forEach { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit() }
        FirebaseAuth.getInstance().signOut()
        sign(context)
        runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Work", todoListTableName = null, timeStamp = 1L))
            component.noteRepository.insert(Note("Seeds", "body", cleaned = false, archive = false, pin = false, bold = false, italic = false,
                colorRandom = null, projectID = "", projectName = "", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16))
            component.planRepository.insertPlan(Plan("Marathon", "custom", false, false, null, false, false, false, "", "", 1L, "[]"))
            component.aiChatDataBase.getAiChatDao().insertChat(AIChat("Physics help", cleaned = false, archive = false,
                colorRandom = RandomColor(40, 120, 200), delayed = false, pin = false, projectID = "", projectName = "", model = "gpt-4.1",
                timeStamp = 1L, chats = "[]"))
        }
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            shows("Garden")
            compose.onNodeWithContentDescription("Notes").performClick()
            shows("Seeds")
            compose.onNodeWithContentDescription("AI").performClick()
            shows("Physics help")
            compose.onNodeWithContentDescription("Plans").performClick()
            shows("Marathon")
            compose.onNodeWithContentDescription("Add").performClick()
            compose.waitForIdle()
            scenario.onActivity { assertEquals(EditPlanActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
        }
    }
}
