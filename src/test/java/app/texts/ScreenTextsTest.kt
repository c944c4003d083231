package app.texts

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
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
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Texts that name what their places do, each screen opened from the app's start: the project dialogs
 * (export, password), the trash, and the AI chat's delete. Where the app passes its "Cancel" string to a
 * dialog, it labels the cancel button, not the message.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenTextsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); shown(text) }

    /** A signed-in user past the intro, whose launch shows the projects home; [lifetime] makes him a subscriber. */
    private fun signedIn(email: String, lifetime: Boolean) {
        sign(context)
        goOnline(context)
        listOf("intro_screen_pref" to "has_seen_intro", "showcase_pref" to "has_seen_showcase", "skip_login_pref" to "has_skipped_login")
            .forEach { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit() }
        FirebaseAuth.getInstance().signOut()
        runBlocking { remoteUsers(appUnderTest()).signUp(User(email = email, userName = "Ines", lifetime = lifetime), "secret1") }
        runBlocking { LocalUserManager(context, remoteUsers(appUnderTest())).cacheUser(FirebaseAuth.getInstance().currentUser!!.uid) }
    }

    private fun project(name: String, trash: Boolean) = runBlocking {
        focsComponent().projectRepository.insertProject(Project(name, trash = trash, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L))
    }

    /** The launcher's activity on the projects home, with the blockers' permission notice closed. */
    private fun launchHome() = ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).also {
        waitFor(context.getString(R.string.folders_title_projects))
        if (shown(context.getString(R.string.cancel))) compose.onNodeWithText(context.getString(R.string.cancel)).performClick()
    }

    /** The activity [screen] that a tap started, opened as the system would. */
    private fun opened(screen: String) = ActivityScenario.launch<Activity>(
        generateSequence { shadowOf(context as Application).nextStartedActivity }.first { it.component?.className?.endsWith(screen) == true })

    @Test
    fun twoDifferentPasswordsAreToldApartAndTheExportDialogCancelsUnderItsCancelLabel() {
        signedIn("ines.texts@example.com", lifetime = true)
        project("Vault", trash = false)
        launchHome().use {
            waitFor("Vault")
            val options = hasContentDescription(context.getString(R.string.chat_options)) and hasParent(hasText("Vault", substring = true))
            compose.onNode(options).performClick()
            val encrypt = context.getString(R.string.owner_premium_title)
            compose.waitUntil(5_000) { runCatching { compose.onNodeWithText(encrypt).assertIsDisplayed() }.isSuccess }
            compose.onNodeWithText(encrypt).performClick()
            waitFor(context.getString(R.string.title_Encrypt))
            compose.onAllNodes(hasSetTextAction()).apply { get(0).performTextInput("s3cret"); get(1).performTextInput("s3creT") }
            compose.onNodeWithText(context.getString(R.string.hide)).performClick()
            settle { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(context.getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast())
            assertFalse(runBlocking { focsComponent().projectRepository.getAllProjects().first().single().encrypted })
            compose.onNodeWithText(context.getString(R.string.cancel)).performClick()
            compose.waitUntil(5_000) { !shown(context.getString(R.string.title_Encrypt)) }

            compose.onNode(options).performClick()
            waitFor(context.getString(R.string.export))
            compose.onAllNodesWithText(context.getString(R.string.export)).onLast().performClick()
            waitFor(context.getString(R.string.export_free_label))
            compose.onAllNodesWithText(context.getString(R.string.cancel)).assertCountEquals(1) // the button, no message "Cancel"
        }
    }

    @Test
    fun aTrashCardNamesItsItemAndTheDeleteDialogAsksFirst() {
        signedIn("ines.trash@example.com", lifetime = false)
        project("Garden", trash = true)
        launchHome().use {
            compose.onAllNodes(hasContentDescription(context.getString(R.string.options)) and hasClickAction()).onLast().performClick()
            waitFor(context.getString(R.string.trash_menu_item))
            compose.onAllNodesWithText(context.getString(R.string.trash_menu_item)).onLast().performClick()
            opened(".TrashActivity").use {
                waitFor("Garden") // the project's own name, not its category
                compose.onNodeWithText("project · Home").assertIsDisplayed()
                compose.onNodeWithText("Garden").performClick()
                waitFor(context.getString(R.string.restore))
                compose.onAllNodesWithText(context.getString(R.string.delete)).onLast().performClick()
                waitFor(context.getString(R.string.delete_issue))
            }
        }
    }

    @Test
    fun theChatMenusDeleteAsksToMoveTheChatToTheTrash() {
        signedIn("ines.chat@example.com", lifetime = false)
        val chats = focsComponent().aiChatDataBase.getAiChatDao()
        runBlocking {
            chats.insertChat(AIChat("Trip", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false, pin = false,
                projectID = "", projectName = "", model = "gpt-4.1", timeStamp = 1L, chats = "[]"))
        }
        launchHome().use {
            compose.onAllNodes(hasContentDescription(context.getString(R.string.ai)) and hasClickAction()).onFirst().performClick()
            waitFor("Trip")
            compose.onNodeWithText("Trip").performClick()
            opened(".AIChatActivity").use {
                compose.onAllNodes(hasContentDescription(context.getString(R.string.options)) and hasClickAction()).onLast().performClick()
                val delete = context.getString(R.string.archive_dialog_title)
                waitFor(delete)
                compose.onAllNodesWithText(delete).onLast().performClick()
                waitFor(context.getString(R.string.clean))
                compose.onAllNodesWithText(context.getString(R.string.cancel)).assertCountEquals(1)
                compose.onAllNodesWithText(delete).onLast().performClick()
                settle { runBlocking { chats.getAllChats() }.single().cleaned == true }
                assertEquals(true, runBlocking { chats.getAllChats() }.single().cleaned)
            }
        }
    }
}
