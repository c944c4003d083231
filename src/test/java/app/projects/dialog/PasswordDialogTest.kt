package app.projects.dialog

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.appUnderTest
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.remoteUsers
import app.di3.settle
import app.di3.sign
import app.session.LocalUserManager
import com.google.firebase.auth.FirebaseAuth
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Protecting a project with a password: from the app's start a subscriber's project options offer Encrypt, whose
 * dialog sets the password; opening the project then asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPasswordSetFromTheOptionsIsAskedWhenTheProjectOpens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        goOnline(context)
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_showcase", true).commit()
        FirebaseAuth.getInstance().signOut()
        runBlocking { remoteUsers(appUnderTest()).signUp(User(email = "ines@example.com", userName = "Ines", lifetime = true), "secret1") }
        // Signing in caches the premium flag the unverified-e-mail check reads (the stand-in's e-mail is never verified)
        runBlocking { LocalUserManager(context, remoteUsers(appUnderTest())).cacheUser(FirebaseAuth.getInstance().currentUser!!.uid) }
        val repository = focsComponent().projectRepository
        runBlocking {
            repository.insertProject(Project("Vault", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L))
        }

        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Vault").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasContentDescription(context.getString(R.string.chat_options)) and hasParent(hasText("Vault", substring = true))).performClick()
            val encrypt = context.getString(R.string.owner_premium_title)
            compose.waitUntil(5_000) { runCatching { compose.onNodeWithText(encrypt).assertIsDisplayed() }.isSuccess }
            compose.onNodeWithText(encrypt).performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(context.getString(R.string.title_Encrypt)).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction()).apply { get(0).performTextInput("s3cret"); get(1).performTextInput("s3cret") }
            compose.onNodeWithText(context.getString(R.string.hide)).performClick()
            settle { runBlocking { repository.getAllProjects().first().single().encrypted } }
            assertEquals("s3cret", runBlocking { repository.getAllProjects().first().single().password })

            compose.waitUntil(5_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText(context.getString(R.string.title_Encrypt)).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Vault").performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText(context.getString(R.string.password_dialog_title)).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
