/*
 * Forwards the string a WebView script returns to the view model as a SelectOtoSummaryMode event.
 */
package app.actions4

import android.webkit.ValueCallback
import focs.explorer.viewmodel.TodoDetailViewModel
import focs.explorer.viewmodel.SummaryAction as WebPageEvent

class HtmlCallback(private val eventSink: TodoDetailViewModel) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        eventSink.onEvent(WebPageEvent.SelectOtoSummaryMode(value))
    }
}
