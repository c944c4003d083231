/*
 * Forwards WebView page-load progress into Compose state so the UI recomposes as a page loads.
 */
package app.ui.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class ProgressChromeClient(
    private val progress: MutableState<Int>,
    private val loading: MutableState<Boolean>
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progress.value = newProgress
        // Loading stays true until progress reaches 100.
        loading.value = newProgress < 100
    }
}
