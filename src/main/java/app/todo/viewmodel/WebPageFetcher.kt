package app.todo.viewmodel

import android.util.Log
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

internal class WebPageFetcher(
    private val viewModel: TodoListViewModel,
    private val url: String
) {

    suspend fun fetch() {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoadingWebPage = true,
            isErrorWebPage = false,
            isSuccesWebPage = false,
            isWebVideoSelected = false,
            isWebPageSelected = false
        )

        try {
            val user_agent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36"

            // Because HTTP errors are ignored, the body of a 404 or 500 response is parsed and
            // reported as success like any other page.
            Jsoup.connect(url)
                .userAgent(user_agent)
                .followRedirects(true)
                .ignoreContentType(true)
                .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .header("Accept-Language", "en-US,en;q=0.9")
                .header("Connection", "keep-alive")
                .header("DNT", "1")
                .header("Upgrade-Insecure-Requests", "1")
                .ignoreHttpErrors(true)
                .get().apply {

                    val title = extractTitle(this)

                    val description = extractDescription(this)

                    val imageUrl = extractImageUrl(this)

                    val item = TodoMediaItem(
                        url = url,
                        title = title,
                        description = description,
                        imageUrl = imageUrl
                    )

                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        isLoadingWebPage = false,
                        isErrorWebPage = false,
                        isSuccesWebPage = true,
                        isWebVideoSelected = false,
                        isWebPageSelected = true,
                        todoMediaItemSingle = item
                    )
                }
        } catch (e: Exception) {
            Log.e("WebPageError", "Error fetching web page: ${e.message}")
            // Both selection flags end false here, so a failed fetch leaves no page or video
            // selected.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoadingWebPage = false,
                isErrorWebPage = true,
                isSuccesWebPage = false,
                isWebVideoSelected = false,
                isWebPageSelected = false,
                todoMediaItemSingle = null
            )
        }
    }

    // Falls back from Open Graph tags to plain page elements
    private fun extractTitle(document: Document): String {
        // attr reads the matching tag's content and gives an empty string when no tag matches. For
        // example, a page with no meta title tags but with <title>Home</title> gets Home from
        // document.title(). The h1 step joins the text of every h1, and if all steps are empty the
        // result is an empty string.
        var title = document.select("meta[property=og:title]").attr("content")
        if (title.isEmpty()) title = document.select("meta[name=title]").attr("content")
        if (title.isEmpty()) title = document.title()
        if (title.isEmpty()) title = document.select("h1").text()
        if (title.isEmpty()) title = document.select("title").text()
        return title
    }

    private fun extractDescription(document: Document): String? {
        var description: String? = document.select("meta[property=og:description]").attr("content")
        if (description.isNullOrEmpty()) description = document.select("meta[name=description]").attr("content")
        if (description.isNullOrEmpty()) {
            // The result is null only when both meta tags are empty and the page has no paragraph.
            val firstParagraph = document.select("p").first()
            description = firstParagraph?.text()
        }
        return description
    }

    private fun extractImageUrl(document: Document): String? {
        var imageUrl: String? = document.select("meta[property=og:image]").attr("content")
        if (imageUrl.isNullOrEmpty()) imageUrl = document.select("meta[name=twitter:image]").attr("content")
        if (imageUrl.isNullOrEmpty()) imageUrl = document.select("link[rel=image_src]").attr("href")
        if (imageUrl.isNullOrEmpty()) {
            // src is taken as written, so it may be relative to the page URL; the result is null
            // only when the page has no img at all.
            imageUrl = document.select("img").first()?.attr("src")
        }
        return imageUrl
    }
}
