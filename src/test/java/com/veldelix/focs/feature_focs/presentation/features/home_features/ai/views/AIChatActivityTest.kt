package com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sending a chat message (F2) and titling the chat (F6): in an open, untitled chat the typed message is shown and a reply
 * and a title are asked for; the chat screen holds no user (nothing in it loads one), so both stop before the FCoin check:
 * nothing reaches the model's API (a server on this machine, the setting focs.gpt.url) and no reply appears.
 */
@RunWith(RobolectricTestRunner::class)
class AIChatActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val requests = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { requests.incrementAndGet(); it.sendResponseHeaders(500, -1); it.close() }
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url") }

    @Test
    fun aSentMessageIsShownAndWithoutAUserNoReplyOrTitleIsRequested() {
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val chat = AIChat("", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false,
            pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")
        chat.id = runBlocking { component.aiChatDataBase.getAiChatDao().insertChat(chat).toInt() }
        val intent = Intent(context, AIChatActivity::class.java).putExtra("direction", "OLD").putExtra("aiChat", chat)
        val send = context.getString(R.string.send)
        val bubble = hasText("Why is the sky blue?") and !hasSetTextAction()
        ActivityScenario.launch<AIChatActivity>(intent).use {
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Why is the sky blue?")
            compose.onNodeWithContentDescription(send).performClick()

            // While the reply is asked for, the bar holds no field.
            compose.waitUntil(5_000) { compose.onAllNodes(bubble).fetchSemanticsNodes().size == 1 &&
                compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            compose.onNode(bubble).assertIsDisplayed()
            Thread.sleep(500)
            compose.waitForIdle()
            assertEquals(0, requests.get())
            assertEquals(1, compose.onAllNodes(bubble).fetchSemanticsNodes().size)
        }
    }
}
