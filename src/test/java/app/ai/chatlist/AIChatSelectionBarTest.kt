package app.ai.chatlist

import ai.chat.viewmodel.AIChatsViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import app.home.state.HomeState
import app.home.state.HomeViewModel
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Selecting chats: a long press opens the chats tab's selection bar, select all picks every chat, and delete
 * (confirmed in the event dialog) deletes them all; archive archives the picked chats at once.
 */
@RunWith(RobolectricTestRunner::class)
class AIChatSelectionBarTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val dao = component.aiChatDataBase.getAiChatDao()

    private fun chat(name: String) = AIChat(name, cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200),
        delayed = false, pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")

    private fun stored() = runBlocking { dao.getAllChats() }

    /** The chats tab on three stored chats; answers its event system. */
    private fun chatsTab(): EventSystemViewModel {
        runBlocking { listOf(chat("Physics help"), chat("Dinner ideas"), chat("Trip plan")).forEach { dao.insertChat(it) } }
        val chats = component.viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle()) as AIChatsViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AIChatListScreen(chats, events, mutableStateOf(HomeState()), HomeViewModel())
        }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Trip plan").fetchSemanticsNodes().isNotEmpty() }
        return events
    }

    @Test
    fun longPressThenSelectAllDeletesEveryChat() {
        val events = chatsTab()
        compose.onNodeWithText("Physics help").performTouchInput { longClick() }
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Select all").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Select all").performClick()
        settle { events.uiState.value.eventList.size == 3 }
        assertEquals(stored().map { it.id.toString() }.toSet(), events.uiState.value.eventList.toSet())

        compose.waitForIdle()
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("OK").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        settle { stored().all { it.cleaned == true } }
        assertTrue(stored().all { it.cleaned == true })
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Dinner ideas").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun twoChatsPickedThenArchivedFromTheBarAreArchivedNotDeleted() {
        val events = chatsTab()
        compose.onNodeWithText("Physics help").performTouchInput { longClick() }
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Archive").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dinner ideas").performClick()
        settle { events.uiState.value.eventList.size == 2 }

        compose.onNodeWithContentDescription("Archive").performClick()
        settle { stored().count { it.archive == true } == 2 && !events.uiState.value.eventDialogWindow }
        assertEquals(mapOf("Physics help" to listOf(true, false), "Dinner ideas" to listOf(true, false), "Trip plan" to listOf(false, false)),
            stored().associate { it.chatName to listOf(it.archive, it.cleaned) })
    }
}
