package ai.chat.viewmodel

import android.content.Context
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.secure2.LocalPerformSecureRepository
import app.di3.goOnline
import app.di3.settle
import app.di3.signUp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import perform.secure.PerformSecureUseCase

/** Sending a chat message with an attached image: the image is stored with the message and reaches the model, whose reply counts it. */
@RunWith(RobolectricTestRunner::class)
class InsertImportFilesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val reply = if (body.contains("\"system\"")) "{\"title\": \"Photo\"}" else "Images: " + Regex("\"image_url\"").findAll(body).count() / 2
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.bufferedWriter().use { out ->
                out.write("data: " + Gson().toJson(mapOf("choices" to listOf(mapOf("index" to 0, "delta" to mapOf("content" to reply))))) + "\n\ndata: [DONE]\n\n")
            }
        }
        executor = Executors.newCachedThreadPool()
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url"); FirebaseAuth.getInstance().signOut() }

    @Test
    fun theAttachedImageIsSentWithTheMessage() {
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        goOnline(context)
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 5_000) }
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(focsComponent().performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP))) }
        val aiChat = AIChat("", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false,
            pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")
        val chats = focsComponent().viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle(mapOf("aiChat" to aiChat))) as AIChatsViewModel
        settle { chats.uiState.value.user != null && chats.uiState.value.secretKey != null }
        val photo = File(context.cacheDir, "photo.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.customprovider", photo)

        chats.onEvent(AiChatIntent.InsertImportFilesAIChats(listOf(uri), Chat("What is this?", true, 2L, aiModel = "GPT 4.1"), "What is this?", false, true))
        // The streamed reply shows while it comes, then is stored beside the message.
        val answer = Regex("Images: \\d+")
        var reply = ""
        settle {
            val state = chats.uiState.value
            reply = reply.ifEmpty { (listOf(state.aiChatSingleCreatingText) + state.chatListLive.map { it.body }).firstOrNull(answer::matches) ?: "" }
            reply.isNotEmpty()
        }

        // The reply may be stored beside the message by now.
        val sent = chats.uiState.value.chatListLive.first { it.body == "What is this?" }
        assertEquals(listOf("What is this?", "photo.png", "image/png", "Images: 1"),
            listOf(sent.body, sent.files?.single()?.filesName, sent.files?.single()?.fileType, reply))
    }
}
