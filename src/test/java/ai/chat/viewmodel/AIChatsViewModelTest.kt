package ai.chat.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.signUp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sending a chat message, titling the chat and resetting the reply, as the chat's send button does: a signed-in user with FCoin gets the
 * model's streamed reply (a server on this machine, the setting focs.gpt.url), is charged what it spent, and the chat gets a title; one without FCoin is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AIChatsViewModelTest {
    private val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString().also(requests::add)
            val prompt = Regex("\"text\":\"([^\"]*)\"").findAll(body).last().groupValues[1]
            val pieces = if (body.contains("\"system\"")) listOf("{\"title\": \"", prompt.removeSuffix("?"), "\"}") else listOf("You asked: ", prompt)
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.bufferedWriter().use { out ->
                pieces.forEach { out.write("data: " + Gson().toJson(mapOf("choices" to listOf(mapOf("index" to 0, "delta" to mapOf("content" to it))))) + "\n\n") }
                out.write("data: [DONE]\n\n")
            }
        }
        executor = Executors.newCachedThreadPool()
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url"); FirebaseAuth.getInstance().signOut() }

    private fun sendAs(coins: Int): AIChatsViewModel {
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        goOnline(ApplicationProvider.getApplicationContext())
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = coins) }
        val chat = AIChat("", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false,
            pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")
        val chats = focsComponent().viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle(mapOf("aiChat" to chat))) as AIChatsViewModel
        settle { chats.uiState.value.user != null }
        chats.onEvent(AiChatIntent.AddChat(Chat("Why is the sky blue?", true, 2L, aiModel = "GPT 4.1")))
        settle { chats.uiState.value.chatListLive.isNotEmpty() }
        chats.onEvent(AiChatIntent.RemoteCreateAIChatTitle("Why is the sky blue?"))
        chats.setLoadingState(true)
        chats.onEvent(AiChatIntent.SetRemoteAIChat)
        return chats
    }

    @Test
    fun aUserWithFCoinGetsTheStreamedReplyAndTheChatIsTitled() {
        val chats = sendAs(5_000)
        settle { chats.uiState.value.chatListLive.size == 2 && chats.uiState.value.aiChatTitle == "Why is the sky blue" }
        // The typed-out reply ends as the chat's second message.
        assertEquals(listOf("You asked: Why is the sky blue?", "Why is the sky blue", 2),
            listOf(chats.uiState.value.chatListLive.last().body, chats.uiState.value.aiChatTitle, requests.size))
        fun coins() = runBlocking { FirebaseFirestore.getInstance().collection("users").document(chats.uiState.value.user!!.uid).get().await() }.toObject(User::class.java)!!.currentFCoin
        settle { coins() < 5_000 }
        val spent = chats.uiState.value.fCoinSpentUI
        assertEquals(listOf(true, 5_000 - spent), listOf(spent > 0, coins()))
        chats.onEvent(AiChatIntent.ResetChat)
        settle { chats.uiState.value.isRemoteAIChatCancelled }
        assertEquals(listOf(false, false, false), chats.uiState.value.run { listOf(isAddingMessage, isCollectingRemoteAIChatResponse, showNewChatDialog) })
    }

    @Test
    fun aUserWithoutFCoinIsRefusedAndNothingIsSent() {
        val chats = sendAs(0)
        settle { chats.uiState.value.insufficientFCoinDialogSignal && chats.uiState.value.newChatAIModeOpen }
        val state = chats.uiState.value
        assertEquals(listOf(true, "zenith", ApplicationProvider.getApplicationContext<Context>().getString(R.string.new_ai_mode_available), "", 0),
            listOf(state.insufficientFCoinDialogSignal, state.currentInfoLevel, state.currentInfoMsg, state.aiChatSingleCreatingText, requests.size))
    }

    @Test
    fun aTitleArrivingWholeInOneChunkEndsAtItsClosingQuote() {
        val parser = app.parser.TitleParser(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.chat.api.ChatApi::class.java)) { _, _, _ -> null } as app.chat.api.ChatApi)
        val buffer = StringBuilder("{\"title\": \"Sky colour\"}")
        assertEquals(listOf("Sky colour", null), listOf(parser.extractTitle(buffer.toString(), buffer), parser.extractTitle("\n", buffer.append("\n"))))
    }
}
