package app.menu.ui

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The texts of a project card's options sheet: from the app's start, its rows name what they do (one Archive,
 * a Delete and an Export row), and Delete asks for confirmation in words that fit deleting projects.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectOptionsTextsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theOptionsSheetsRowsAndItsDeleteDialogReadWhatTheyDo() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        FirebaseAuth.getInstance().signOut()
        listOf("intro_screen_pref" to "has_seen_intro", "showcase_pref" to "has_seen_showcase", "skip_login_pref" to "has_skipped_login")
            .forEach { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit() }
        runBlocking {
            focsComponent().projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false,
                unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L))
        }

        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasContentDescription(context.getString(R.string.chat_options)) and hasParent(hasText("Garden", substring = true))).performClick()
            compose.waitUntil(5_000) { runCatching { compose.onNodeWithText("Delete").assertIsDisplayed() }.isSuccess }
            compose.onAllNodesWithText("Archive").assertCountEquals(1)
            compose.onNodeWithText("Export").assertIsDisplayed()

            compose.onNodeWithText("Delete").performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Are you sure?").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("This applies to the selected projects with their notes, plans and chats.").assertIsDisplayed()
        }
    }
}
