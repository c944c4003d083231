package ai.chat.viewmodel

import android.graphics.Bitmap
import android.util.Base64
import app.secure2.LocalPerformSecureRepository
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import perform.secure.PerformSecureUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.signUp
import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Generating an image with DALL-E 3: a signed-in user with FCoin sends the prompt to the image host on this machine
 * (v1/images/generations) and the image it names lands in the chat; a user without FCoin is refused and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class DallERequestJobTest {
    private val requests = CopyOnWriteArrayList<String>()
    private val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val reply = if (path.endsWith("fox.png")) png else {
                requests.add(path + " " + exchange.requestBody.readBytes().decodeToString())
                "{\"created\":1,\"data\":[{\"url\":\"http://127.0.0.1:${address.port}/fox.png\"}]}".toByteArray()
            }
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        executor = Executors.newCachedThreadPool()
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url"); FirebaseAuth.getInstance().signOut() }

    private fun askForImageAs(coins: Int): AIChatsViewModel {
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        goOnline(ApplicationProvider.getApplicationContext())
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = coins) }
        // The app's files key, which the chat's images are stored under.
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(focsComponent().performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP))) }
        val chat = AIChat("", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false,
            pin = false, projectID = "1", projectName = "Home", model = "dall-e-3", timeStamp = 1L, chats = "[]")
        val chats = focsComponent().viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle(mapOf("aiChat" to chat))) as AIChatsViewModel
        settle { chats.uiState.value.user != null && chats.uiState.value.secretKey != null }
        chats.onEvent(AiChatIntent.AddChat(Chat("A red fox in the snow", true, 2L, aiModel = "DALL-E 3")))
        settle { chats.uiState.value.chatListLive.isNotEmpty() }
        chats.setLoadingState(true)
        chats.onEvent(AiChatIntent.SetRemoteAIChat)
        return chats
    }

    @Test
    fun aUserWithFCoinGetsTheGeneratedImageInTheChat() {
        val chats = askForImageAs(5_000)
        settle { chats.uiState.value.chatListLive.size == 2 }
        val image = chats.uiState.value.chatListLive.last()
        // Stored encrypted: a 16-byte IV, then the image's bytes under AES/CTR.
        assertEquals(listOf("DALL-E 3", false, "image/png", 16L + png.size),
            listOf(image.aiModel, image.isUser, image.files!!.single().fileType, image.files!!.single().fileSize))
        assertEquals(1, requests.size)
        assert(requests.single().startsWith("/v1/images/generations ") && requests.single().contains("\"prompt\":\"A red fox in the snow\"")) { requests }
    }

    @Test
    fun aUserWithoutFCoinIsRefusedAndNothingIsSent() {
        val chats = askForImageAs(0)
        settle { chats.uiState.value.insufficientFCoinDialogSignal }
        val state = chats.uiState.value
        assertEquals(listOf(true, true, "zenith", "You do not have enough FCoin.", false, 1, 0),
            listOf(state.insufficientFCoinDialogSignal, state.intentSubscription, state.intentSubscriptionType, state.createAIError,
                state.isLoading, state.chatListLive.size, requests.size))
    }
}
