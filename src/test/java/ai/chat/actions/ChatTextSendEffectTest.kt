package ai.chat.actions

import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.di3.CountingGptHost
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Regenerating a reply: the regenerate action clears its trigger, marks the message whose reply is redone, drops the messages after it and asks for the
 * reply again; the chat holds no user, so the request is cancelled before the FCoin check and nothing reaches the API.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTextSendEffectTest {
    private val host = CountingGptHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aRegenerateMarksTheMessageAndItsRequestStopsWithoutAUser() {
        val chats = focsComponent().viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle()) as AIChatsViewModel
        val question = Chat("Why is the sky blue?", true, 1L, aiModel = "GPT 4.1")
        chats.addChat(question)
        chats.addChat(Chat("Rayleigh scattering.", false, 2L, aiModel = "GPT 4.1"))
        val regenerate = mutableStateOf(true)

        ChatTextSendEffect(question, regenerate, chats).execute()
        settle { chats.uiState.value.createAICancel }
        val state = chats.uiState.value
        assertEquals(listOf(false, true, question, true, true, listOf(question)), listOf(regenerate.value, state.requestKeyboardAIChatMessageBar,
            state.aiChatSingleCreating, state.regenerateRequestAIChatBody, state.createAICancel, state.chatListLive))
        Thread.sleep(300)
        assertEquals(0, host.requests.get())
    }
}
