/*
 * Cleanup run when the owning composition leaves: it removes the WebView's children and destroys
 * it, and does nothing if no WebView was created.
 */
package app.ui.web

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class WebViewDisposer(val webView: MutableState<WebView?>): DisposableEffectResult {
    override fun dispose() {
        val wv = webView.value
        wv?.removeAllViews()
        wv?.destroy()
    }
}
