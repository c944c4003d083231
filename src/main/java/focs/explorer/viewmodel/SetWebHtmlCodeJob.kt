/*
 * Turns page HTML into a title and text for the SynoVex analysis. It shows the loading state on
 * the main thread and parses the HTML with Jsoup. The title comes from the first non-empty of five
 * sources and the text from the summary mode, and both go to ApplySynoVexState on the main thread.
 * Token counts come from Tokenizer.countTokensIn for the selected model, not from a Gemini model.
 */
package focs.explorer.viewmodel

import android.util.Log
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class SetWebHtmlCodeJob(
    private val url: String,
    private val sourceKey: String,
    private val viewModel: FocsExplorerViewModel
) {
    suspend fun invoke() {
    try {
        withContext(Dispatchers.Main) {
            ClearWebLoadingState(viewModel).invoke()
        }
        val document: Document = Jsoup.parse(unquoteJsString(url))

        var title = document.select("meta[property=og:title]").attr("content")
        if (title.isEmpty()) title = document.select("meta[name=title]").attr("content")
        if (title.isEmpty()) title = document.title()
        if (title.isEmpty()) title = document.select("h1").text()
        if (title.isEmpty()) title = document.select("title").text()

        // One snapshot supplies mode, model and secureSummary, so the run uses a single set of
        // settings.
        val state = viewModel._uiState.value

        var result = when (state.selectSummaryMode) {
            "discover" -> viewModel.extractLongParagraphs(document, "discover")
            "vision" -> viewModel.extractLongParagraphs(document, "vision")
            "essence" -> viewModel.extractLongParagraphs(document, "essence")
            else -> ""
        }

        // Optional truncation to fit token budget
        var totalTokens = Tokenizer.countTokensIn(result, state.selectAIModel)
        if (state.secureSummary) {
            val maxTokens = 4000
            val fullText = result
            var low = 0
            var high = result.length
            // With 8000 characters, the first try counts a 4000-character prefix: over budget sets
            // high to 4000, otherwise low rises to 4000, until the gap is 50 or less.
            while (totalTokens > maxTokens && high - low > 50) {
                val mid = (low + high) / 2
                result = fullText.substring(0, mid)
                totalTokens = Tokenizer.countTokensIn(result, state.selectAIModel)
                if (totalTokens > maxTokens) high = mid else low = mid
            }
        }

        withContext(Dispatchers.Main) {
            ApplySynoVexState(viewModel, title, result, sourceKey).invoke()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it does not end up in the handler below.
        throw e
    } catch (e: Exception) {
        Log.d("SynoVex", e.message.toString())
        // A failed page read ends the loading state.
        withContext(Dispatchers.Main) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false
            )
        }
    }
    }
}
