package ai.chat.stream2

import app.common.Resource
import app.vector.VectorData
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Gemini chat answers the newest message of the history, which the stand-in restates. */
@RunWith(RobolectricTestRunner::class)
class GeminiChatStreamTest {
    @Test
    fun theNewestMessageIsSentAsThePrompt() {
        val messages = listOf(Message("user", "What is a comet?"), Message("assistant", "A ball of ice."), Message("user", "How big are they?"))
        val items = runBlocking { flow<Resource<EmittedAIChatItem>> { GeminiChatStream(VectorData(), "gemini-2.5-flash", messages, null, emptyList()) }.toList() }
        assertEquals("How big are they?", items.joinToString("") { it.data?.body ?: "" })
    }
}
