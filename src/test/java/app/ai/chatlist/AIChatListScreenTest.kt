package app.ai.chatlist

import ai.chat.viewmodel.AIChatsViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.home.state.HomeState
import app.home.state.HomeViewModel
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Listing chats: the chats tab shows the stored live chats, and a search keeps those whose name, project or text matches. */
@RunWith(RobolectricTestRunner::class)
class AIChatListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun chat(name: String, archive: Boolean = false) = AIChat(name, cleaned = false, archive = archive,
        colorRandom = RandomColor(40, 120, 200), delayed = false, pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1",
        timeStamp = 1L, chats = "[]")

    @Test
    fun storedChatsAreListedAndASearchKeepsTheMatchingOnes() {
        runBlocking { listOf(chat("Physics help"), chat("Dinner ideas"), chat("Old draft", archive = true)).forEach {
            component.aiChatDataBase.getAiChatDao().insertChat(it) } }
        val chats = component.viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle()) as AIChatsViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AIChatListScreen(chats, events, mutableStateOf(HomeState()), HomeViewModel())
        }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Physics help").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dinner ideas").assertIsDisplayed()
        compose.onNodeWithText("Old draft").assertDoesNotExist()

        chats.openSearch()
        chats.onSearchQueryChanged("DINNER")
        compose.waitForIdle()
        compose.onNodeWithText("Dinner ideas").assertIsDisplayed()
        compose.onNodeWithText("Physics help").assertDoesNotExist()
    }
}
