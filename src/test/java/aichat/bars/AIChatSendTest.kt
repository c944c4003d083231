package aichat.bars

import ai.chat.viewmodel.AIChatsViewModel
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.sign
import app.di3.signUp
import app.secure2.LocalPerformSecureRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import perform.secure.PerformSecureUseCase

/**
 * The chat job as a signed-in user with FCoin plays it, the AI hosts pointed at a server on this machine
 * (focs.gpt.url, focs.claude.url) that streams a reply made from the request: starting a chat from the chats tab,
 * its title, stored messages, the empty-message toast, stopping a reply, the model picked from the top bar, files
 * attached, a DALL-E image, a connected project.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AIChatSendTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val requests = CopyOnWriteArrayList<String>()
    /** The pause between the streamed pieces of a reply, and how many " more" pieces follow its text. */
    @Volatile private var pause = 0L
    @Volatile private var more = 0
    private val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            if (path.endsWith("fox.png")) {
                exchange.sendResponseHeaders(200, png.size.toLong()); exchange.responseBody.use { it.write(png) }; return@createContext
            }
            val body = exchange.requestBody.readBytes().decodeToString().also { requests.add("$path $it") }
            if (path.endsWith("images/generations")) {
                val reply = "{\"created\":1,\"data\":[{\"url\":\"http://127.0.0.1:${address.port}/fox.png\"}]}".toByteArray()
                exchange.sendResponseHeaders(200, reply.size.toLong()); exchange.responseBody.use { it.write(reply) }; return@createContext
            }
            val prompt = Regex("\"(?:text|content)\":\"([^\"]*)\"").findAll(body).last().groupValues[1]
            val pieces = if (body.contains("short title")) listOf("{\"title\": \"", prompt.removeSuffix("?"), "\"}")
                else listOf("You asked: ", prompt) + List(more) { " more" }
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            runCatching {
                exchange.responseBody.bufferedWriter().use { out ->
                    pieces.forEach {
                        val event = if (path.endsWith("v1/messages")) mapOf("type" to "content_block_delta", "delta" to mapOf("type" to "text_delta", "text" to it))
                            else mapOf("choices" to listOf(mapOf("index" to 0, "delta" to mapOf("content" to it))))
                        out.write("data: " + Gson().toJson(event) + "\n\n"); out.flush(); Thread.sleep(pause)
                    }
                    out.write(if (path.endsWith("v1/messages")) "data: {\"type\":\"message_stop\"}\n\n" else "data: [DONE]\n\n")
                }
            }
        }
        executor = Executors.newCachedThreadPool()
        start()
    }

    @Before
    fun signIn() {
        listOf("focs.gpt.url", "focs.claude.url").forEach { System.setProperty(it, "http://127.0.0.1:${server.address.port}/") }
        goOnline(context)
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 50_000) }
        // The files key a sign-in stores, which attached and generated files are kept under.
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(focsComponent().performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP))) }
    }

    @After
    fun stop() { server.stop(0); listOf("focs.gpt.url", "focs.claude.url").forEach { System.clearProperty(it) }; FirebaseAuth.getInstance().signOut() }

    /** Lets the app run (its main looper's time too, for the work it posts with a delay) until the condition holds. */
    private fun until(condition: () -> Boolean) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); condition() }

    private fun waitFor(text: String, substring: Boolean = false) =
        until { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(description: String) {
        until { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(description).onFirst().performClick()
        compose.waitForIdle()
    }

    /** The chat bar's message field (its placeholder beside it while it is empty). */
    private fun messageField(): SemanticsNodeInteraction =
        compose.onNode(hasSetTextAction() and hasAnySibling(hasText(context.getString(R.string.ask_anything))), useUnmergedTree = true)

    private fun send(text: String) {
        messageField().performTextInput(text)
        tap(context.getString(R.string.send))
    }

    private fun storedChats() = runBlocking { focsComponent().aiChatDataBase.getAiChatDao().getAllChats() }

    /** The chat list opens a stored chat with the chat as the intent's extra. */
    private fun openChat(chat: AIChat): AIChatActivity {
        val stored = storedChats().firstOrNull { it.chatName == chat.chatName } ?: run {
            runBlocking { focsComponent().aiChatDataBase.getAiChatDao().insertChat(chat) }
            storedChats().single { it.chatName == chat.chatName }
        }
        return Robolectric.buildActivity(AIChatActivity::class.java, Intent(context, AIChatActivity::class.java).putExtra("aiChat", stored)).setup().get()
    }

    private fun chat(name: String, model: String = "gpt-4.1", chats: String = "[]") = AIChat(name, cleaned = false, archive = false,
        colorRandom = RandomColor(40, 120, 200), delayed = false, pin = false, projectID = "", projectName = "", model = model,
        timeStamp = 1L, chats = chats)

    private fun messages(name: String) = storedChats().single { it.chatName == name }.chats.orEmpty()

    @Test
    fun aChatStartedFromTheChatsTabIsNamedByItsTitleAndKeepsWhatWasSaid() {
        sign(context)
        listOf("intro_screen_pref" to "has_seen_intro", "skip_login_pref" to "has_skipped_login", "showcase_pref" to "has_seen_showcase")
            .forEach { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit() }
        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            tap(context.getString(R.string.ai))
            tap(context.getString(R.string.fab))
            val started = shadowOf(context)
            val newChat = generateSequence { started.nextStartedActivity }.first { it.component?.className == AIChatActivity::class.java.name }
            ActivityScenario.launch<AIChatActivity>(newChat).use {
                tap(context.getString(R.string.send))
                assertEquals(listOf(context.getString(R.string.write_a_message_first), 0), listOf(ShadowToast.getTextOfLatestToast(), requests.size))
                send("Why is the sky blue?")
                waitFor("You asked: Why is the sky blue?")
                until { storedChats().any { it.chatName == "Why is the sky blue" } }
                send("And the sunset?")
                waitFor("You asked: And the sunset?")
                until { messages("Why is the sky blue").contains("You asked: And the sunset?") }
            }
            // Back on the chats tab, its first row opens the stored chat again with what was said.
            waitFor("Why is the sky blue")
            compose.onAllNodesWithText("Why is the sky blue").onFirst().performClick()
            val reopened = generateSequence { started.nextStartedActivity }.first { it.component?.className == AIChatActivity::class.java.name }
            ActivityScenario.launch<AIChatActivity>(reopened).use {
                listOf("Why is the sky blue?", "You asked: Why is the sky blue?", "And the sunset?", "You asked: And the sunset?").forEach { waitFor(it) }
            }
        }
    }

    @Test
    fun aReplyIsStoppedAndWhatCameIsKept() {
        pause = 200; more = 20
        openChat(chat("Long answers"))
        send("Tell me everything")
        waitFor("You asked: Tell me everything", substring = true)
        tap(context.getString(R.string.stop))
        until { messages("Long answers").contains("You asked: Tell me everything") }
        Thread.sleep(1_000); compose.waitForIdle()
        val reply = com.google.gson.JsonParser.parseString(messages("Long answers")).asJsonArray.last().asJsonObject["body"].asString
        assertTrue(reply, reply.startsWith("You asked: Tell me everything") && reply.length < "You asked: Tell me everything".length + 5 * 20)
        compose.onAllNodesWithContentDescription(context.getString(R.string.send)).onFirst().assertExists()
    }

    @Test
    fun theModelIsPickedFromTheTopBarAndKeptWithTheChat() {
        val activity = openChat(chat("Poems"))
        until { compose.onAllNodesWithText("GPT 4.1 mini").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("GPT 4.1 mini").onFirst().performClick()
        waitFor("Claude Sonnet 4")
        compose.onAllNodesWithText("Claude Sonnet 4").onFirst().performClick()
        until { storedChats().single { it.chatName == "Poems" }.model == "claude-sonnet-4-20250514" }
        send("A haiku")
        until { messages("Poems").contains("You asked: A haiku") }
        assertTrue(requests.last(), requests.last().startsWith("/v1/messages "))
        activity.finish()
        val reopened = openChat(chat("Poems"))
        compose.waitForIdle()
        assertEquals(listOf("claude-sonnet-4-20250514", "Claude Sonnet 4"),
            ViewModelProvider(reopened)[AIChatsViewModel::class.java].uiState.value.let { listOf(it.selectAIModel, it.selectAIModelChatMessage) })
    }

    @Test
    fun anImageAndAPdfAreAttachedToMessages() {
        val activity = openChat(chat("Homework"))
        fun attach(name: String) {
            tap(context.getString(R.string.chat_attach))
            waitFor(context.getString(R.string.files))
            compose.onAllNodesWithText(context.getString(R.string.files)).onFirst().performClick()
            // The sheet hides while the picker is out; its launcher still takes the pick.
            compose.waitForIdle()
            val file = File(context.cacheDir, name).apply { writeBytes(if (name.endsWith(".png")) png else "%PDF-1.4\n%%EOF\n".toByteArray()) }
            val uri: Uri = FileProvider.getUriForFile(context, "${context.packageName}.customprovider", file)
            val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
            val chats = ViewModelProvider(activity)[AIChatsViewModel::class.java]
            until { chats.uiState.value.uriListAddFilesChats == listOf(uri) }
        }
        attach("leaf.png")
        send("What is this leaf?")
        waitFor("You asked: What is this leaf?")
        until { messages("Homework").contains("You asked: What is this leaf?") }
        assertTrue(messages("Homework"), messages("Homework").contains("image/png"))
        assertTrue(requests.joinToString(), requests.any { it.contains("What is this leaf?") && it.contains("data:image/png;base64") })
        // A PDF may follow once the image is sent (sending it reads its text with the device's OCR, which Robolectric lacks).
        attach("essay.pdf")
    }

    @Test
    fun aPhotoPickedFromTheGalleryWaitsToGoWithTheMessage() {
        val activity = openChat(chat("Garden"))
        tap(context.getString(R.string.chat_attach))
        compose.onAllNodesWithText(context.getString(R.string.gallery)).onFirst().performClick()
        compose.waitForIdle()
        val chats = ViewModelProvider(activity)[AIChatsViewModel::class.java]
        assertEquals(false, chats.uiState.value.addFileElreRex)
        val photo = File(context.cacheDir, "rose.png").apply { writeBytes(png) }
        val uri: Uri = FileProvider.getUriForFile(context, "${context.packageName}.customprovider", photo)
        val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        until { chats.uiState.value.uriListAddFilesChats == listOf(uri) }
    }

    @Test
    fun aDallEImageShowsInTheChat() {
        openChat(chat("Pictures", model = "dall-e-3", chats = Gson().toJson(listOf(Chat("A cat", true, 1L), Chat("", false, 2L)))))
        send("A red fox in the snow")
        until { messages("Pictures").contains("DALL-E 3") && messages("Pictures").contains("image/png") }
        compose.waitForIdle()
        // The image is drawn from the message just sent, not the chat's first one.
        assertTrue(requests.joinToString(), requests.single().startsWith("/v1/images/generations ") && requests.single().contains("\"prompt\":\"A red fox in the snow\""))
    }

    @Test
    fun aConnectedProjectIsStoredAndItsContentReachesTheRequest() {
        val garden = runBlocking {
            focsComponent().projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false,
                unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Home", todoListTableName = null,
                timeStamp = 1L))
            focsComponent().projectRepository.getAllProjects().first().single()
        }
        runBlocking { focsComponent().toDoListDataBase.toDoListDao().insertTodo(Todo(todoName = "Water the roses", todoDescription = "", done = false, show = false,
            trash = false, projectID = "${garden.id}", reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L)) }
        openChat(chat("Planning"))
        tap(context.getString(R.string.options_icon_desc))
        compose.onAllNodesWithText(context.getString(R.string.ai_project_something)).onFirst().performClick()
        tap(context.getString(R.string.text_connect_project))
        until { storedChats().single { it.chatName == "Planning" }.projectID == "${garden.id}" &&
            compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isEmpty() }
        send("What is left to do?")
        waitFor("You asked: What is left to do?")
        assertTrue(requests.last(), requests.last().contains("Water the roses") && requests.last().contains("Garden"))
    }
}
