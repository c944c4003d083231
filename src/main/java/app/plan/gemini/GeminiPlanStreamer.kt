package app.plan.gemini

import android.content.Context
import app.common.Resource
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.veldelix.focs.feature_focs.data.remote.gpt.plan.EmittedPlanItem
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import prompts.dayPlanPrompt
import prompts.weeklyPlanPrompt

class GeminiPlanStreamer(
    private val parser: PlanResponseParser,
    private val planType: String,
    private val context: Context,
    private val isWeekly: Boolean,
    private val dayOfWeek: Int,
    private val modelName: String,
    private val prompt: String,
) {

    fun streamPlans(): Flow<Resource<EmittedPlanItem>> = flow {
        // The parser is shared between calls, so a previous run's finished flag must be cleared
        // before streaming again.
        parser.isFinished = false
        try {
            // "custom" wins over isWeekly, matching the order the parser uses to choose its
            // pattern.
            val schema = if (planType == "custom") {
                context.getString(R.string.custom_schema)
            } else if (isWeekly) {
                context.weeklyPlanPrompt(dayOfWeek)
            } else {
                context.dayPlanPrompt(dayOfWeek)
            }

            val generativeModel = createGeminiModel(modelName)
            val fullPrompt = content { text("$schema\n\n$prompt") }

            generativeModel.generateContentStream(fullPrompt)
                .catch {
                    // Upstream failure: mark the stream as finished and drop any partial state
                    parser.isFinished = true
                    // Failures caught here reset the parser and are rethrown, so the outer handler
                    // emits an error.
                    parser.buffer.clear()
                    parser.tokenCount = 0
                    throw it
                }
                .collect { chunk ->
                    chunk.text?.let { text ->
                        parser.buffer.append(text)
                        // Count the tokens of the streamed chunk
                        if (text.isNotEmpty()) {
                            val countTokensResponse = generativeModel.countTokens(text)
                            // Tokens add up across chunks until a plan is emitted, so each item
                            // carries the tokens streamed since the previous item.
                            parser.tokenCount += countTokensResponse.totalTokens
                        }

                        // Every complete plan in the buffer is taken per chunk; an incomplete
                        // plan stays buffered until another chunk arrives.
                        var planItem = parser.nextPlan(planType, isWeekly)
                        while (planItem != null) {
                            emit(Resource.Success(
                                data = EmittedPlanItem(planItem.first, planItem.second, planType, parser.tokenCount),
                            ))
                            parser.tokenCount = 0 // reset for next plan
                            planItem = parser.nextPlan(planType, isWeekly)
                        }
                    }
                }
        } catch (e: Exception) {
            emit(Resource.Error("Error: ${e.message}"))
        }
    }
}
