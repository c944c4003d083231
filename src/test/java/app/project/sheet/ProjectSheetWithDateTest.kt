package app.project.sheet

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pinning a project: from the app's start, a project card's options icon shows the options sheet for it, and its pin item pins it. */
@RunWith(RobolectricTestRunner::class)
class ProjectSheetWithDateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theCardsOptionsIconShowsTheSheetWhosePinItemPinsTheProject() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut() // the sign-in stand-in outlives a test in the same JVM
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_showcase", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val repository = focsComponent().projectRepository
        runBlocking {
            repository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L))
        }

        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }
            // the card's options icon (the top bar has options too)
            compose.onNode(hasContentDescription(context.getString(R.string.chat_options)) and hasParent(hasText("Garden", substring = true))).performClick()
            // the sheet's content is composed while hidden; wait until it has slid up
            compose.waitUntil(5_000) { runCatching { compose.onNodeWithText(context.getString(R.string.project_pin)).assertIsDisplayed() }.isSuccess }
            compose.onNodeWithText(context.getString(R.string.project_pin)).performClick()
            settle { runBlocking { repository.getAllProjects().first().single().pin } }
            assertEquals(listOf("Garden" to true), runBlocking { repository.getAllProjects().first().map { it.projectName to it.pin } })
        }
    }
}
