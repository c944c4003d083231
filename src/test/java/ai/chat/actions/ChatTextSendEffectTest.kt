package ai.chat.actions

import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Regenerating a reply (F7): the regenerate action clears its trigger, marks the message whose reply is redone and asks for the
 * reply again; the chat holds no user, so the request is cancelled before the FCoin check and nothing reaches the API.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTextSendEffectTest {
    private val requests = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { requests.incrementAndGet(); it.sendResponseHeaders(500, -1); it.close() }
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url") }

    @Test
    fun aRegenerateMarksTheMessageAndItsRequestStopsWithoutAUser() {
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        val chats = focsComponent().viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle()) as AIChatsViewModel
        val question = Chat("Why is the sky blue?", true, 1L, aiModel = "GPT 4.1")
        chats.addChat(question)
        chats.addChat(Chat("Rayleigh scattering.", false, 2L, aiModel = "GPT 4.1"))
        val regenerate = mutableStateOf(true)

        ChatTextSendEffect(question, regenerate, chats).execute()
        settle { chats.uiState.value.createAICancel }
        val state = chats.uiState.value
        assertEquals(listOf(false, true, question, true, true), listOf(regenerate.value, state.requestKeyboardAIChatMessageBar,
            state.aiChatSingleCreating, state.regenerateRequestAIChatBody, state.createAICancel))
        Thread.sleep(300)
        assertEquals(0, requests.get())
    }
}
