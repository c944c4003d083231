/*
 * Creates the WebView for AndroidView. It wires up progress reporting and in-place navigation,
 * enables JavaScript, starts the load and stores the instance for later disposal.
 */
package app.ui.web

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewFactory(
    private val url: String,
    private val progress: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    private val webView: MutableState<WebView?>
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        val wv = WebView(context).apply {
            // Qualified because inside apply the bare name would resolve to WebView's own progress
            // property.
            webChromeClient = ProgressChromeClient(this@WebViewFactory.progress, loading)
            webViewClient = UrlOverrideClient()
            settings.javaScriptEnabled = true
            loadUrl(this@WebViewFactory.url)
        }
        webView.value = wv
        return wv
    }
}
