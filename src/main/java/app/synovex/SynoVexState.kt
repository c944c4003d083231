/*
 * Streams a Gemini reply for a web page and pulls a summary and a score out of its JSON-like text
 * as it arrives. streamSummary builds the prompt and collects the model's chunks. Each chunk goes
 * to handleResponse, which appends it to the shared buffer, runs the parseChunk state machine and
 * emits each result as a Success item with a token count. The phase flags and buffer outlive one
 * stream, so reset must run before the same instance parses another.
 */
package app.synovex

import com.veldelix.focs.R
import android.util.Log
import app.common.Resource
import app.di3.BaseApplication
import app.network.api.CallFactory
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.web.EmittedSynoVexItem
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class SynoVexState(
    private val repository: CallFactory,

    ) {
    /**
     * Summary phase: open once the summary marker is found, closed at its end quote. Once closed,
     * parseChunk returns null for every later chunk.
     */
    private var summaryOpen = false
    private var scoreOpen = false
    /**
     * Holds streamed text until the summary marker appears, then text after it. It is cleared when
     * the stream completes and by reset.
     */
    private val buffer = StringBuilder()
    /**
     * onCompletion sets this true on normal end, failure or cancellation, and reset also sets it
     * true. streamSummary sets it false when collection starts.
     */
    var finished = false
        private set
    private var summaryClosed = false
    private var scoreClosed = false
    fun streamSummary(
        htmlPrompt: String,
        contextText: String?,
        model: String,
        useShortPrompt: Boolean,
        pageTitle: String,
        context: BaseApplication,
        apiKey: String

    ): Flow<Resource<EmittedSynoVexItem>> = flow {

        finished = false

        try {
            val basePrompt = if (useShortPrompt)
                context.resources.getString(R.string.short_web_prompt, pageTitle)
            else
                context.getString(R.string.long_web_prompt, pageTitle)

            val generativeModel = createGeminiModel(model)

            // The cold stream starts only on collect below. A null contextText is interpolated as
            // the text null.
            val flow = generativeModel.generateContentStream(
                content {
                    text(
                        """
$basePrompt

✅ Web Page Content:
$htmlPrompt

✅ Additional Notes:
$contextText
"""
                    )
                }).onCompletion {
                finished = true
                buffer.clear()
            }


            flow.collect { chunk ->
                handleResponse(chunk, generativeModel)
            }

        } catch (e: Exception) {
            // Failures in prompt building, model creation or collection all end here as a single
            // Error emission.
            Log.d("Gemini", "getSynoVexStreamGemini: ${e.localizedMessage}")
            // Handle error
            emit(Resource.Error("Error: ${e.message}", null))
        }
    }

    private suspend fun FlowCollector<Resource<EmittedSynoVexItem>>.handleResponse(
        chunk: GenerateContentResponse,
        generativeModel: GenerativeModel,
    ) {
        val partial = chunk.text
        if (partial != null) {
            buffer.append(partial)
            // An empty text chunk is counted as 1 token without calling the suspending
            // countTokens.
            val tokens = if (partial.isNotEmpty()) {
                generativeModel.countTokens(partial).totalTokens
            } else 1
            val pair = parseChunk(partial, buffer)

            if (pair != null) {
                val summary = pair.first
                val score = pair.second
                val item = EmittedSynoVexItem(summary, score, tokens)

                // Every non-null pair from parseChunk carries a summary string, so this check
                // passes for all of them.
                if (summary != null || score != null)
                    emit(Resource.Success(item, null))
            }
        }
    }

    private fun parseChunk(chunk: String, buffer: StringBuilder): Pair<String?, String?>? {
        // SUMMARY
        if (!summaryOpen && !summaryClosed) {
            // The whole buffer is searched because the marker may be split across chunks. Until it
            // appears, null is returned and the buffer keeps growing.
            val idx = buffer.indexOf("\"summary\": \"")
            if (idx != -1) {
                summaryOpen = true
                buffer.delete(
                    0,
                    idx + "\"summary\": \"".length
                )
                val st = buffer.toString()
                buffer.clear()
                // The marker's chunk may already hold the closing quote and the score.
                if (st.contains('"')) return parseChunk(st, buffer)
                return Pair(
                    st,
                    null
                )
            }
        } else if (summaryOpen && !summaryClosed) {
            // first quote in the chunk that is not escaped
            var end = -1
            // Only backslashes inside this chunk are checked, so a quote at index 0 always counts
            // as the end.
            for (i in chunk.indices) {
                if (chunk[i] == '"' && (i == 0 || chunk[i - 1] != '\\')) {
                    end = i
                    break
                }
            }

            return if (end != -1) {
                summaryOpen = false
                summaryClosed = true


                // StringBuilder.delete clamps the end index to the length, so this does not throw
                // on a shorter or empty buffer, as in the recursive call.
                buffer.delete(
                    0,
                    end + 1
                )
                val rest = chunk.substring(end + 1) // after closing quote
                var full =
                    buffer.append(
                        rest
                    )
                        .toString()


                var score = ""
                // Example: full ending in , "ai_score": 7 } gives "7". If either marker is
                // missing, score stays an empty string and is never read later, since the summary
                // is now closed.
                val scoreIdx = full.indexOf("\"ai_score\":")
                if (scoreIdx != -1) {
                    val scoreEnd = full.indexOf(
                        "}",
                        scoreIdx + "\"ai_score\":".length
                    )
                    if (scoreEnd != -1) {
                        val rawScore =
                            full.substring(
                                scoreIdx + "\"ai_score\":".length,
                                scoreEnd
                            )
                                .trim()
                                .split(",")[0]
                                .trim()
                        score = rawScore.toString()
                    }
                }
                // Earlier summary text was already emitted chunk by chunk, so only this chunk's
                // part before the quote is returned.
                val summaryFragment =
                    chunk.substring(0, end)
                Pair(
                    summaryFragment,
                    score
                )
            } else Pair(chunk, null)
        }
        return null
    }

    /**
     * Same summary phase as parseChunk, but it ends at the first quote with no escape check and
     * gives no score there. The score is read in later phases over the same flags.
     */
    fun parseSummaryAndScore(chunk: String, buffer: StringBuilder): Pair<String?, String?>? {
        // SUMMARY
        if (!summaryOpen && !summaryClosed) {
            val idx = buffer.indexOf("\"summary\": \"")
            if (idx != -1) {
                summaryOpen = true
                buffer.delete(
                    0,
                    idx + "\"summary\": \"".length
                )
                val st = buffer.toString()
                buffer.clear()
                return Pair(
                    st,
                    null
                )
            }
        } else if (summaryOpen && !summaryClosed) {
            val end = chunk.indexOf("\"")
            return if (end != -1) {
                summaryOpen = false
                summaryClosed = true
                // After this clear, the score marker can only be found in chunks appended later.
                buffer.clear()
                val summaryFragment =
                    chunk.substring(0, end)
                Pair(
                    summaryFragment,
                    null
                )
            } else Pair(chunk, null)
        }

        // SCORE
        if (!scoreOpen && !scoreClosed) {
            // Reached before the summary marker is found or after the summary closes. The marker
            // includes a trailing space, so "ai_score":7 is not matched.
            val idx = buffer.indexOf("\"ai_score\": ")
            if (idx != -1) {
                scoreOpen = true
                buffer.delete(
                    0,
                    idx + "\"ai_score\": ".length
                )
                val st = buffer.toString()
                buffer.clear()
                return Pair(
                    null,
                    st
                )
            }
        } else if (scoreOpen && !scoreClosed) {
            // Until a closing brace arrives, each chunk is returned whole as score text.
            val end = chunk.indexOf("}")
            return if (end != -1) {
                scoreOpen = false
                scoreClosed = true
                val subString =
                    chunk.substring(
                        0,
                        end
                    )
                Pair(
                    null,
                    subString
                )
            } else Pair(null, chunk)
        }
        return null
    }


    /**
     * Returns the parser to searching for the summary marker. streamSummary never clears these
     * flags itself.
     */
    fun reset() {
        summaryOpen = false
        finished = true
        scoreOpen = false
        summaryClosed = false
        scoreClosed = false
        buffer.clear()
    }
}
