package focs.explorer.viewmodel

import android.util.Log
import app.common.Resource
import app.di3.BaseApplication
import app.synovex.SynoVexState
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.web.EmittedSynoVexItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONTokener

/** Debug log of the summary flow, under one tag per service. */
object UtilLogger {
    const val GPT = "GPT"

    fun f(message: String, tag: String) {
        Log.d(tag, message)
    }
}

/**
 * Streams the page summary: each piece as a Loading that carries it, then the whole summary as a
 * Success, then an empty Loading that marks the end. An error ends the stream with its Error.
 */
fun SynoVexState.gpt4Summary(
    htmlPrompt: String,
    bottom: String?,
    model: String,
    aiDetectedStatus: Boolean,
    pageTitle: String,
    context: BaseApplication,
    apiKey: String
): Flow<Resource<EmittedSynoVexItem>> = flow {
    val summary = StringBuilder()
    val probability = StringBuilder()
    var tokens = 0
    var failed = false
    streamSummary(htmlPrompt, bottom, model, aiDetectedStatus, pageTitle, context, apiKey).collect { result ->
        val item = result.data
        if (result is Resource.Error) {
            failed = true
            emit(result)
        } else if (item != null) {
            summary.append(item.summary.orEmpty())
            probability.append(item.probability.orEmpty())
            tokens += item.tokenCount
            emit(Resource.Loading(item))
        }
    }
    if (!failed) {
        emit(Resource.Success(EmittedSynoVexItem(summary.toString(), probability.toString(), tokens)))
        emit(Resource.Loading<EmittedSynoVexItem>(null))
    }
}

/** The page HTML comes back from the WebView's evaluateJavascript as a JSON string literal. */
fun unquoteJsString(value: String): String =
    if (value.startsWith("\"")) JSONTokener(value).nextValue() as? String ?: value else value
