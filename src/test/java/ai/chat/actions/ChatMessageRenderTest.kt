package ai.chat.actions

import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat screen draws a sent message and the model's reply through the message rows (renderChatItem): the reply's markdown is rendered, not shown as marks. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageRenderTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theReplyIsRenderedThroughTheMessageRows() {
        val chat = AIChat("Sky", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false,
            pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")
        val activity = Robolectric.buildActivity(AIChatActivity::class.java,
            Intent(application, AIChatActivity::class.java).putExtra("aiChat", chat)).setup().get()
        compose.waitForIdle()
        val chats = ViewModelProvider(activity)[AIChatsViewModel::class.java]
        // What the send button hands over, then the model's reply as the stream leaves it.
        chats.onEvent(AiChatIntent.AddChat(Chat("Why is the sky blue?", true, 2L, aiModel = "GPT 4.1")))
        chats.onEvent(AiChatIntent.AddChat(Chat("It is **Rayleigh** scattering.", false, 3L, aiModel = "GPT 4.1")))
        compose.waitUntil(5_000) { compose.onAllNodesWithText("It is Rayleigh scattering.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Why is the sky blue?").assertExists()
        assertEquals(0, compose.onAllNodesWithText("It is **Rayleigh** scattering.").fetchSemanticsNodes().size)
    }

    @Test
    fun aHashInASentenceStaysTextAndAWebLinkKeepsItsLabel() {
        assertEquals(listOf("I write C# daily" to SegmentType.NORMAL_TEXT), parseTextSegments("I write C# daily"))
        assertEquals(listOf("See" to SegmentType.NORMAL_TEXT, "[the docs](https://example.com/a)" to SegmentType.MARKDOWN_LINK, "now" to SegmentType.NORMAL_TEXT),
            parseTextSegments("See [the docs](https://example.com/a) now"))
    }
}
