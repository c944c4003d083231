/*
 * Dispose callback that runs when the effect leaves composition. It saves the held WebView's state
 * into a new Bundle and sends that Bundle to the view model as a SaveFocsExplorer event.
 */
package app.feature;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import focs.explorer.viewmodel.SummaryAction;
import focs.explorer.viewmodel.TodoDetailViewModel;

public final class WebViewSaver implements DisposableEffectResult {
    public final MutableState webViewRef;
    public final TodoDetailViewModel viewModel;

    public WebViewSaver(MutableState webViewRef, TodoDetailViewModel viewModel) {
        this.webViewRef = webViewRef;
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        WebView webView = (WebView) webViewRef.getValue();
        // If the state holds no WebView, nothing is saved and no event is sent.
        if (webView != null) {
            Bundle bundle = new Bundle();
            // saveState writes into the fresh Bundle, which is then the only copy handed on.
            webView.saveState(bundle);
            SummaryAction.SaveFocsExplorer event = new SummaryAction.SaveFocsExplorer(bundle);
            viewModel.onEvent(event);
        }
    }
}
