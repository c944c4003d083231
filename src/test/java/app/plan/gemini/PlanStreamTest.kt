package app.plan.gemini

import app.ai.source.ChatStreamApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Planning with AI: the day objects a model streams reach the collector as day plans, over GPT and over Gemini. */
@RunWith(RobolectricTestRunner::class)
class PlanStreamTest {
    private fun api(reply: Any?) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatStreamApi::class.java)) { _, _, _ -> reply } as ChatStreamApi

    @Test
    fun aDayStreamedByGptIsEmittedAsADayPlan() {
        val day = """{"dayName": "Monday", "tasks": [{"task": "Run 5 km"}]}"""
        val sse = "data: " + com.google.gson.Gson().toJson(mapOf("choices" to listOf(mapOf("delta" to mapOf("content" to day))))) + "\ndata: [DONE]\n"
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(retrofit2.Call::class.java)) { _, _, _ -> retrofit2.Response.success(sse.toResponseBody()) }
        val emitter = PlanStreamEmitter(PlanResponseParser(api(call)), RuntimeEnvironment.getApplication(), "key", "daily", "A day of running", 0, false, "")
        val items = runBlocking { flow { emitter.emitTo(this) }.toList() }
        assertEquals(listOf("Monday"), items.map { it.message ?: it.data?.weeklyModel?.dayName })
    }

    @Test
    fun daysSharingADeltaWithTheNextDayAreAllEmitted() {
        val deltas = listOf("""{"dayName": "Mon", "tasks": []}, {"dayName": "Tue", "ta""", """sks": []}, {"dayName": "Wed", "tasks": []}""")
        val sse = deltas.joinToString("") { "data: " + com.google.gson.Gson().toJson(mapOf("choices" to listOf(mapOf("delta" to mapOf("content" to it))))) + "\n" } + "data: [DONE]\n"
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(retrofit2.Call::class.java)) { _, _, _ -> retrofit2.Response.success(sse.toResponseBody()) }
        val emitter = PlanStreamEmitter(PlanResponseParser(api(call)), RuntimeEnvironment.getApplication(), "key", "daily", "Three days", 0, false, "")
        val items = runBlocking { flow { emitter.emitTo(this) }.toList() }
        assertEquals(listOf("Mon", "Tue", "Wed"), items.map { it.message ?: it.data?.weeklyModel?.dayName })
    }

    @Test
    fun everyDayCompletedByGeminisLastChunkIsEmitted() {
        val prompt = """Two rest days {"dayName":"Sat","tasks":[]}{"dayName":"Sun","tasks":[]}"""
        val streamer = GeminiPlanStreamer(PlanResponseParser(api(null)), "daily", RuntimeEnvironment.getApplication(), false, 1, "gemini-2.5-flash", prompt)
        val items = runBlocking { streamer.streamPlans().toList() }
        assertEquals(listOf("Sat", "Sun"), items.map { it.message ?: it.data?.weeklyModel?.dayName }.takeLast(2))
    }
}
