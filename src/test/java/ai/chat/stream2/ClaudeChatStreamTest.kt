package ai.chat.stream2

import app.chat.api.ChatRequestSender
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** A Claude reply streams its text pieces to the collector until the collector stops listening. */
@RunWith(RobolectricTestRunner::class)
class ClaudeChatStreamTest {
    @Test
    fun aCollectorThatStopsListeningEndsTheStream() {
        val sse = listOf("Comets ", "are icy.").joinToString("") { "data: {\"type\":\"content_block_delta\",\"delta\":{\"text\":\"$it\"}}\n\n" }
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(retrofit2.Call::class.java)) { _, _, _ -> retrofit2.Response.success(sse.toResponseBody()) }
        val sender = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatRequestSender::class.java)) { _, _, _ -> call } as ChatRequestSender
        val received = mutableListOf<String?>()
        runBlocking {
            try {
                ClaudeChatStream(ClaudeStreamState(sender), "claude-sonnet-4", emptyList(), null, emptyList(), "").collectStream { received += it.data?.body ?: it.message; throw CancellationException("closed") }
            } catch (_: CancellationException) {
            }
        }
        assertEquals(listOf("Comets "), received)
    }
}
