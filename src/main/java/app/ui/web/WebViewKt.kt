/*
 * Shows a full-size WebView for url and reports its load progress and loading flag through the
 * caller's states. The created WebView is kept in a remembered state so WebViewDisposer can
 * destroy it when this composable leaves composition. A null url leaves the box empty.
 */
package app.ui.web

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.ScreenEffect
import app.compose.contentArea
import app.compose.embeddedArea

@Composable
fun WebViewContent(
    url: String?,
    isLoading: MutableState<Boolean>,
    progress: MutableState<Int>
) {
    val webView: MutableState<WebView?> = androidx.compose.runtime.remember { mutableStateOf(null) }
    ScreenEffect()

    // Keyed on Unit, so the effect is set up once and its disposer runs only when the composable
    // leaves, not on recomposition.
    DisposableEffect(Unit) {
        WebViewDisposer(webView)
    }

    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            url?.let {
                AndroidView(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize().contentArea().embeddedArea(),
                    factory = remember(it) {
                        WebViewFactory(
                            url = it,
                            progress = progress,
                            loading = isLoading,
                            webView = webView
                        )
                    }
                )
            }
        }
    }
}
