/*
 * Shows a web page full screen and turns the page's HTML into view model events when certain state
 * flags are set. Two launched effects watch the state's editable and isLoading flags. Each runs a
 * script on the held WebView and passes the result to a different callback. A summary window is
 * drawn over the page while showSummaryWindow is set.
 */
package app.actions4

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.icons.ThemeLocals
import app.colors.toColor
import focs.explorer.viewmodel.TodoDetailViewModel
import focs.explorer.viewmodel.FocsExplorerState as WebPageUiState

/**
 * 加载网页的 Composable 函数
 */
@Composable
fun LoadWebPage(
    url: String,
    isLoading: MutableState<Boolean>,
    progress: MutableState<Int>,
    uiState: State<WebPageUiState>,
    eventSink: TodoDetailViewModel
) {
    // WebViewContent fills in this WebView once it exists; while it is still null, both HTML
    // effects do nothing.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val context = LocalContext.current
    val theme = ThemeLocals.current

    // The value is read from shared preferences only on first composition, so later changes to the
    // preference are not seen here.
    val isDarkMode = remember {
        mutableStateOf(
            context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                .getBoolean("is_dark", false)
        )
    }

    // Dark mode uses the theme background. Otherwise the project's colorRandom is used, with the
    // theme surface as the fallback when the project or its color is null.
    val windowBackgroundColor = if (isDarkMode.value) {
        theme.background()
    } else {
        val midColor =
            uiState.value.projectSingle?.colorRandom?.toColor() ?: theme.surface()
        midColor
    }

    // 当 editable 变为 true 时，读取网页 HTML 并连同 extraPrompt 发送给 ViewModel
    LaunchedEffect(uiState.value.editable) {
        // The effect reruns each time editable changes but acts only on true. If the WebView is
        // not ready yet, nothing tries again until the flag changes.
        if (uiState.value.editable && webView.value != null) {
            webView.value?.evaluateJavascript("document.documentElement.outerHTML.toString()") { html ->
                val callback = WebPageHtmlCallback(eventSink, uiState)
                callback.onReceiveValue(html)
            }
        }
    }

    LaunchedEffect(uiState.value.isLoading) {
        if (uiState.value.isLoading && webView.value != null) {
            // WebView hands the callback the outerHTML as a JSON-encoded string value, quoted and
            // escaped, rather than as raw markup.
            webView.value?.evaluateJavascript("document.documentElement.outerHTML.toString()") { html ->
                val callback = HtmlCallback(eventSink)
                callback.onReceiveValue(html)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            WebViewContent(webView, url, isLoading, progress, uiState, eventSink)
            if(uiState.value.showSummaryWindow){
                SummaryWebPage(uiState,eventSink, windowBackgroundColor.value.toLong(),isDarkMode.value, isLoading, progress)
            }
        }
    }
}
