package focs.explorer.viewmodel

import android.util.Log
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vj.c_2
import yj.f_2

class OpenUrlCoroutine(val url: String,  val viewModel: FocsExplorerViewModel, val webPageMode: Boolean) {
    suspend operator fun invoke() {
        try {
            val connection = c_2.a(url)
            val request = connection.a
            // The request is sent with a desktop browser User-Agent and browser-style headers, set
            // before the document is fetched.
            connection.d("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36")
            connection.b()
            request.d("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
            request.d("Accept-Language", "en-US,en;q=0.9")
            request.d("Connection", "keep-alive")
            request.d("DNT", "1")
            request.d("Upgrade-Insecure-Requests", "1")
            connection.c()
            request.k = true
            val document: f_2 = connection.a()
            // Fall back through other title sources while the title is still empty
            var title = document.d0("meta[property=og:title]").l("content")
            if (title.isEmpty()) title = document.d0("meta[name=title]").l("content")
            if (title.isEmpty()) title = document.j0()
            if (title.isEmpty()) title = document.d0("h1").n()
            if (title.isEmpty()) title = document.d0("title").n()
            Log.d(
                "FocsProcessorHomeScreen",
                "Title: $title",
            )

            // Unlike the title, description and image have no fallback sources.
            val description: String = document.d0("meta[property=og:description]")
                .l("content")
            val image: String = document.d0("meta[property=og:image]")
                .l("content")

            val newUrlItem = TodoMediaItem(
                url = url,
                title = title,
                description = description,
                image = image,)
            // Only the UI state update is switched to the Main dispatcher; the fetch and lookups
            // run on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(summary = newUrlItem.summary ,
                        urlItem = newUrlItem, inputUrl = url, webPageMode = webPageMode, inputType = "webPage",)
            }
        } catch (e: Exception) {
            Log.d("FocsProcessorHomeScreen", e.message.toString())
            // Any failure in fetching or reading the page ends here. No urlItem is set, and a null
            // message is stored as the text "null".
            viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = "${e.message}")
            return
        }
    }
}
