package app.ui.content

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opening a pinned shortcut: HomeActivity started with a project's (or a chat's) id opens that project's page (that chat). */
@RunWith(RobolectricTestRunner::class)
class OpenDestinationEffectTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aProjectShortcutOpensThatProject() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val repository = focsComponent().projectRepository
        val projects = listOf("Garden", "Report").map {
            Project(it, trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0,
                colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L)
        }
        val report = runBlocking { projects.forEach { repository.insertProject(it) }; repository.getAllProjects().first().single { it.projectName == "Report" } }

        val shortcut = Intent(context, HomeActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("projectID", "${report.id}")
        ActivityScenario.launch<HomeActivity>(shortcut).use {
            // the start also asks for the notification permission, an activity of the system
            val started = shadowOf(context as Application)
            var page: Intent? = null
            compose.waitUntil(5_000) {
                generateSequence { started.nextStartedActivity }.firstOrNull { it.component != null }?.let { page = it }
                page != null
            }
            assertEquals(TodoHomeActivity::class.java.name, page!!.component!!.className)
            assertEquals("Report" to report.id, (page!!.getSerializableExtra("project") as Project).let { it.projectName to it.id })
        }
    }

    @Test
    fun aChatShortcutOpensThatChat() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val dao = focsComponent().aiChatDataBase.getAiChatDao()
        val chats = listOf("Physics help", "Trip plan").map {
            AIChat(it, cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false, pin = false,
                projectID = "", projectName = "", model = "gpt-4.1", timeStamp = 1L, chats = "[]")
        }
        val trip = runBlocking { chats.forEach { dao.insertChat(it) }; dao.getAllChats().single { it.chatName == "Trip plan" } }

        // as the chat's Create shortcut pins it
        val shortcut = Intent(context, HomeActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("aiChatID", "${trip.id}")
        ActivityScenario.launch<HomeActivity>(shortcut).use {
            val started = shadowOf(context as Application)
            var page: Intent? = null
            compose.waitUntil(5_000) {
                generateSequence { started.nextStartedActivity }.firstOrNull { it.component != null }?.let { page = it }
                page != null
            }
            assertEquals(AIChatActivity::class.java.name, page!!.component!!.className)
            assertEquals("Trip plan" to trip.id, (page!!.getSerializableExtra("aiChat") as AIChat).let { it.chatName to it.id })
        }
    }
}
