/*
 * Extracts plan JSON objects from a text buffer that a streaming caller fills chunk by chunk,
 * parsing each with Gson. The caller appends text to buffer, adds to tokenCount and calls nextPlan
 * until it returns null, so an unfinished object waits for more text.
 */
package app.plan.gemini

import app.ai.source.ChatStreamApi
import com.veldelix.focs.feature_focs.data.remote.gpt.plan.RemotePlanModel
import com.veldelix.focs.feature_focs.data.remote.gpt.plan.RemotePlanModelWeekly
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class PlanResponseParser(val repository: ChatStreamApi) {
    var isFinished: Boolean = false
    val buffer = StringBuilder()
    var tokenCount: Int = 0

    // Extracts the first complete plan object from the buffer and removes it from there
    fun nextPlan(
        planType: String,
        isWeekly: Boolean
    ): Pair<RemotePlanModel.StepPlan?, RemotePlanModelWeekly.DayPlan?>? {
        val gson = Gson()
        val stepPattern = Regex(
            "\\{\\s*\"stepName\":\\s*\".*?\"(?:,\\s*\"dayID\":\\s*\\d+)?,\\s*" +
                    "\"subSteps\":\\s*\\[(\\s*\\{\\s*\"subStep\":\\s*\".*?\"\\s*\\}\\s*,?)*\\]\\s*\\}"
        )
        val dayPattern = Regex(
            "\\{\\s*\"dayName\":\\s*\".*?\"(?:,\\s*\"dayID\":\\s*\\d+)?,\\s*" +
                    "\"tasks\":\\s*\\[(\\s*\\{\\s*\"task\":\\s*\".*?\"\\s*\\}\\s*,?)*\\]\\s*\\}"
        )
        // Same shape as dayPattern, but each task may also carry an alarmValue string.
        val weeklyPattern = Regex(
            "\\{\\s*\"dayName\":\\s*\".*?\"(?:,\\s*\"dayID\":\\s*\\d+)?,\\s*" +
                    "\"tasks\":\\s*\\[(\\s*\\{\\s*\"task\":\\s*\".*?\"(?:,\\s*\"alarmValue\":\\s*\".*?\")?\\s*\\}\\s*,?)*\\]\\s*\\}"
        )

        // A custom plan type takes precedence over isWeekly.
        val matchResult = when {
            planType == "custom" -> stepPattern.find(buffer)
            isWeekly -> weeklyPattern.find(buffer)
            else -> dayPattern.find(buffer)
        }

        return if (matchResult != null) {
            val jsonObject = matchResult.value
            // range.last is inclusive, hence the +1; any text before the match stays in the
            // buffer.
            buffer.delete(matchResult.range.first, matchResult.range.last + 1)

            try {
                if (planType == "custom") Pair(gson.fromJson(jsonObject, RemotePlanModel.StepPlan::class.java), null)
                else Pair(null, gson.fromJson(jsonObject, RemotePlanModelWeekly.DayPlan::class.java))
            } catch (_: JsonSyntaxException) {
                // The match is already deleted, so unparsable text is dropped.
                null
            }
        } else null
    }
}
