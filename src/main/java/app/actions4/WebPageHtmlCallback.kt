/*
 * Sends the HTML a WebView script returns, together with the current extraPrompt, to the view
 * model as a GetWebHTMLCode event.
 */
package app.actions4

import android.webkit.ValueCallback
import androidx.compose.runtime.State
import focs.explorer.viewmodel.TodoDetailViewModel
import focs.explorer.viewmodel.SummaryAction as WebPageEvent
import focs.explorer.viewmodel.FocsExplorerState as WebPageUiState

class WebPageHtmlCallback(
    private val eventSink: TodoDetailViewModel,
    private val uiState: State<WebPageUiState>
) : ValueCallback<String> {
    /**
     * extraPrompt is read when the value arrives, not when the callback is built.
     */
    override fun onReceiveValue(value: String) {
        // 将网页 HTML 与当前 uiState 的 extraPrompt 一起发送给 ViewModel
        eventSink.onEvent(WebPageEvent.GetWebHTMLCode(value,uiState.value.extraPrompt))
    }

}
