package app.compose.screen

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project page's AI-chat tab lists the project's stored chats, and a tap opens the chat. */
@RunWith(RobolectricTestRunner::class)
class ProjectChatsTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theChatTabListsTheProjectsChatsAndOpensOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = focsComponent()
        val garden = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L)
        garden.id = runBlocking { component.projectRepository.insertProject(garden); component.projectRepository.getAllProjects().first().single().id }
        val id = garden.id.toString()
        runBlocking {
            listOf("Soil questions" to 1L, "Seed planner" to 2L).forEach { (name, time) ->
                component.aiChatDataBase.getAiChatDao().insertChat(AIChat(name, cleaned = false, archive = false,
                    colorRandom = RandomColor(40, 120, 200), delayed = false, pin = false, projectID = id, projectName = "Garden",
                    model = "gpt-4.1", timeStamp = time, chats = "[]"))
            }
        }
        val activity = Robolectric.buildActivity(TodoHomeActivity::class.java,
            Intent(context, TodoHomeActivity::class.java).putExtra("project", garden)).setup().get()
        settle { compose.onAllNodesWithText(context.getString(R.string.project_tab_menu)).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(context.getString(R.string.project_tab_menu)).performClick()
        settle { compose.onAllNodesWithText(context.getString(R.string.ai_chat_label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.ai_chat_label)).performClick()
        settle { compose.onAllNodesWithText("Seed planner").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Soil questions").assertExists()

        compose.onNodeWithText("Seed planner").performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AIChatActivity::class.java.name, started.component?.className)
        assertEquals("Seed planner", (started.getSerializableExtra("aiChat") as AIChat).chatName)
    }
}
