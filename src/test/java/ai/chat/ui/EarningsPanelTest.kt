package ai.chat.ui

import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Deleting a project's chats: confirming the panel deletes the open project's chats and keeps the others. */
@RunWith(RobolectricTestRunner::class)
class EarningsPanelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val dao = component.aiChatDataBase.getAiChatDao()

    private fun chat(title: String, projectID: String) = AIChat(title, cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200),
        delayed = false, pin = false, projectID = projectID, projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")

    @Test
    fun confirmingDeletesTheOpenProjectsChats() {
        runBlocking { listOf(chat("Physics help", "1"), chat("Essay plan", "1"), chat("Recipes", "2")).forEach { dao.insertChat(it) } }
        val chats = component.viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle()) as AIChatsViewModel
        val home = Project("Home", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0,
            colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L).apply { id = 1 }
        chats.onEvent(AiChatIntent.UpdateSingleProject(home))
        settle { chats.uiState.value.projectSingle != null }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            renderEarningsPanel(chats.uiState, chats, isDarkTheme = false)
        }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Connect to Home").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Connect to Home").performClick()
        settle { runBlocking { dao.getAllChats() }.size == 1 }
        assertEquals(listOf("Recipes"), runBlocking { dao.getAllChats() }.map { it.chatName })
    }
}
