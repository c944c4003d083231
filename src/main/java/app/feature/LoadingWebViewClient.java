/*
 * WebView client that sets a Compose loading flag to true each time a page starts loading.
 */
package app.feature;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

public final class LoadingWebViewClient extends WebViewClient {
    public final MutableState<Boolean> isLoading;

    public LoadingWebViewClient(MutableState<Boolean> isLoading) {
        super();
        this.isLoading = isLoading;
    }

    @Override
    public final void onPageStarted(WebView p1, String p2, Bitmap p3) {
        // The parent handler runs first, so default WebViewClient handling comes before the state
        // change.
        super.onPageStarted(p1, p2, p3);
        isLoading.setValue(Boolean.TRUE);
    }
}
