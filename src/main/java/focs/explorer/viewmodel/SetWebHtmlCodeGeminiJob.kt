/*
 * Builds a page title and body text from HTML and starts a Gemini analysis of them. invoke shows
 * the loading state on the main thread, parses the string with Jsoup, and picks text by the
 * summary mode in the shared UI state. When secureSummary is on, it shortens that text by binary
 * search until the Gemini token count fits 4000. The result goes to ApplyGeminiSummaryState on the
 * main thread, and any other error only clears isLoading.
 */
package focs.explorer.viewmodel

import android.util.Log
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.google.firebase.ai.type.content
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

class SetWebHtmlCodeGeminiJob(
    private val url: String,
    private val sourceKey: String,
    private val viewModel: FocsExplorerViewModel
) {

    suspend fun invoke() {
        try {
            Log.d("Gemini","Start")
            withContext(Dispatchers.Main) {
                ClearGeminiLoadingState(viewModel).invoke()
            }
            val document = Jsoup.parse(unquoteJsString(url))

            // The title falls back through og:title meta, title meta, document title, all h1 text
            // and the title element; attr and text give an empty string when nothing matches,
            // which lets the next source run.
            var title = document.select("meta[property=og:title]").attr("content")
            if (title.isEmpty()) title = document.select("meta[name=title]").attr("content")
            if (title.isEmpty()) title = document.title()
            if (title.isEmpty()) title = document.select("h1").text()
            if (title.isEmpty()) title = document.select("title").text()
            // Any other mode gives empty text, which is still counted and sent.
            var result = when (viewModel._uiState.value.selectSummaryMode) {
                "discover" -> viewModel.extractLongParagraphs(document, "discover")
                "vision" -> viewModel.extractLongParagraphs(document, "vision")
                "essence" -> viewModel.extractLongParagraphs(document, "essence")
                else -> ""
            }
            val generativeModel = createGeminiModel(viewModel._uiState.value.selectAIModel)
            // The first count covers sourceKey plus the text. Counts inside the loop cover the
            // same, with the text trimmed.
            var totalTokens = generativeModel.countTokens(
                content {
                    text(sourceKey)
                    text(result)
                }
            ).totalTokens

            if (viewModel._uiState.value.secureSummary) {
                val maxTokens = 4000
                val fullText = result
                var low = 0
                var high = result.length
                // Each pass halves the gap between low and high by counting a prefix. For example,
                // with 10000 characters over budget it tries 5000, then 2500 or 7500, and it stops
                // once the gap is 50 or less.
                while (totalTokens > maxTokens && high - low > 50) {
                    val mid = (low + high) / 2
                    result = fullText.substring(0, mid)
                    val updatedTotalTokens = generativeModel.countTokens(
                        content {
                            text(sourceKey)
                            text(result)
                        }
                    ).totalTokens
                    totalTokens = updatedTotalTokens
                    if (totalTokens > maxTokens) high = mid else low = mid
                }
            }

            withContext(Dispatchers.Main) {
                ApplyGeminiSummaryState(viewModel, title, result, sourceKey).invoke()
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being handled as a failure below.
            throw e
        } catch (e: Exception) {
            Log.d("Gemini", e.message.toString())
            // A failed request, such as a token count without network, ends the loading state.
            withContext(Dispatchers.Main) {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false
                )
            }
        }
    }
}
