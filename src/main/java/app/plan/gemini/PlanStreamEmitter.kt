/*
 * Requests a streamed chat completion and turns it into plan items for a collector: each line is
 * parsed as a completion chunk, its delta text is appended to the parser's buffer, and each plan
 * the parser can cut from that buffer is emitted as Success with its delta count. The parser's
 * finished flag, buffer and count are shared state across calls. An unsuccessful response or any
 * exception ends the stream with one Error.
 */
package app.plan.gemini

import android.content.Context
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatCompletionResponse
import com.veldelix.focs.feature_focs.data.remote.gpt.plan.EmittedPlanItem
import com.veldelix.focs.feature_focs.data.remote.gpt.plan.RemotePlanModel
import com.veldelix.focs.feature_focs.data.remote.gpt.plan.RemotePlanModelWeekly
import com.google.gson.Gson
import app.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class PlanStreamEmitter(
    private val parser: PlanResponseParser,
    private val context: Context,
    private val requestType: String,
    private val planType: String,
    private val userGoals: String,
    private val currentTime: Int,
    private val isWeekly: Boolean,
    private val details: String,
) {

    suspend fun emitTo(collector: FlowCollector<Resource<EmittedPlanItem>>) {

        try {
            val gson = Gson()
            var currentLanguage = planType

            // Cleared before the request so that a parser left finished by an earlier stream lets
            // this read loop run.
            parser.isFinished = false

            val response = parser.repository.streamChat(
                context,
                requestType,
                planType,
                userGoals,
                currentTime,
                isWeekly,
                details
            ).execute()

            if (!response.isSuccessful) {
                collector.emit(Resource.Error("Error: ${response.message()}", null))
                return
            }

            // A missing body ends the flow with nothing emitted.
            val body = response.body() ?: return

            body.source().use { source ->
                while (!source.exhausted() && !parser.isFinished) {
                    // A null line goes back to the loop test, which stops once the source is
                    // exhausted.
                    val line = source.readUtf8Line() ?: continue
                    // The end marker stops reading and clears the buffered text and count, so any
                    // partial plan text left over is dropped.
                    if (line.contains("data: [DONE]")) {
                        parser.isFinished = true
                        parser.buffer.clear()
                        parser.tokenCount = 0
                        break
                    }

                    // The payload follows a data: prefix; a line without that prefix is parsed
                    // whole.
                    val jsonChunk = line.removePrefix("data: ")

                    val completion = gson.fromJson(
                        jsonChunk,
                        ChatCompletionResponse::class.java
                    )

                    // A chunk that parses to null or has no choices is skipped.
                    val choices = completion?.choices ?: continue

                    for (choice in choices) {

                        val delta = choice.delta ?: continue
                        val contentPart = delta.content ?: continue

                        parser.buffer.append(contentPart)

                        // Incremented once per delta, so the count is the number of content deltas
                        // since the last emitted item.
                        parser.tokenCount++

                        // Every complete plan in the buffer is taken per delta; an incomplete
                        // plan stays buffered until another delta arrives.
                        do {
                            val nextPlanPair: Pair<RemotePlanModel.StepPlan?, RemotePlanModelWeekly.DayPlan?>? =
                                parser.nextPlan(currentLanguage, isWeekly)

                            // Inside a do-while, continue jumps to the condition, so a null result
                            // ends the loop and the buffer waits for more text.
                            if (nextPlanPair == null) continue

                            val originPlan = nextPlanPair.first as RemotePlanModel.StepPlan?

                            val dayPlan = nextPlanPair.second as RemotePlanModelWeekly.DayPlan?

                            collector.emit(
                                Resource.Success(
                                    EmittedPlanItem(
                                        originPlan, dayPlan, currentLanguage, parser.tokenCount
                                    ),
                                    null
                                )
                            )

                            // Start collecting the next plan item from scratch
                            // (its count only: nextPlan already cut this item out of the buffer, and the text after it stays)
                            parser.tokenCount = 0
                        } while (nextPlanPair != null)
                    }
                }
            }

        } catch (e: Exception) {
            collector.emit(Resource.Error("Error: ${e.message}", null))
        }
    }
}
