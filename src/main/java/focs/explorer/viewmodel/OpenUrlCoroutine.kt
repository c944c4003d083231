package focs.explorer.viewmodel

import android.util.Log
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class OpenUrlCoroutine(val url: String,  val viewModel: FocsExplorerViewModel, val webPageMode: Boolean) {
    suspend operator fun invoke() {
        try {
            val connection = Jsoup.connect(url)
            // Headers are set on the connection's request object, so they are sent with the later
            // get call.
            val request = connection.request()
            connection.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36")
            connection.followRedirects(true)
            request.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
            request.header("Accept-Language", "en-US,en;q=0.9")
            request.header("Connection", "keep-alive")
            request.header("DNT", "1")
            request.header("Upgrade-Insecure-Requests", "1")
            // With both ignore flags set, non-HTML content types and HTTP error statuses are
            // parsed instead of raising exceptions.
            connection.ignoreContentType(true)
            request.ignoreHttpErrors(true)
            val document: Document = connection.get()
            // Fall back through other title sources while the title is still empty
            var title = document.select("meta[property=og:title]").attr("content")
            // Jsoup's attr on an empty selection returns an empty string, so each missing source
            // falls through to the next.
            if (title.isEmpty()) title = document.select("meta[name=title]").attr("content")
            if (title.isEmpty()) title = document.title()
            if (title.isEmpty()) title = document.select("h1").text()
            if (title.isEmpty()) title = document.select("title").text()
            Log.d(
                "FocsProcessorHomeScreen",
                "Title: $title",
            )

            // Missing Open Graph tags leave the description or image as empty strings rather than
            // null.
            val description: String = document.select("meta[property=og:description]")
                .attr("content")
            val image: String = document.select("meta[property=og:image]")
                .attr("content")

            val newUrlItem = TodoMediaItem(
                url = url,
                title = title,
                description = description,
                imageUrl = image,)
            withContext(Dispatchers.Main) {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(summaryText = newUrlItem.summary ,
                        todoMediaItemSingle = newUrlItem, url = url, isViewWeb = webPageMode, webType = "webPage",)
            }
        } catch (e: Exception) {
            // Any exception, including network errors, ends the call here, and only the error
            // message in the UI state changes.
            Log.d("FocsProcessorHomeScreen", e.message.toString())
            withContext(Dispatchers.Main) { viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = "${e.message}") }
            return
        }
    }
}
