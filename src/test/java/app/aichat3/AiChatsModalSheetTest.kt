package app.aichat3

import ai.chat.viewmodel.AIChatsViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.ai.chatlist.AIChatListScreen
import app.di3.focsComponent
import app.di3.settle
import app.home.state.HomeState
import app.home.state.HomeViewModel
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pinning and archiving a chat: a chat's options sheet in the chats tab pins it, and archiving takes it off the list. */
@RunWith(RobolectricTestRunner::class)
class AiChatsModalSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val dao = component.aiChatDataBase.getAiChatDao()

    private fun stored() = runBlocking { dao.getAllChats().single() }

    @Test
    fun theOptionsSheetPinsAndThenArchivesTheChat() {
        runBlocking { dao.insertChat(AIChat("Physics help", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200),
            delayed = false, pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")) }
        val chats = component.viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle()) as AIChatsViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AIChatListScreen(chats, events, mutableStateOf(HomeState()), HomeViewModel())
        }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Physics help").fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodesWithContentDescription("Options")[0].performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Pin").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        compose.onNodeWithText("Pin").performClick()
        settle { stored().pin }
        assertTrue(stored().pin)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Archive").fetchSemanticsNodes().isEmpty() }

        compose.onAllNodesWithContentDescription("Options")[0].performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Archive").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        compose.onNodeWithText("Archive").performClick()
        settle { stored().archive }
        assertTrue(stored().archive)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Physics help").fetchSemanticsNodes().isEmpty() }
    }
}
