/*
 * Static helpers for WebView: reading the loaded WebView package through reflection and wrapping a
 * WebView's provider boundary in an n_2, plus a listener type for posted messages that carry
 * StringOrBytes data.
 */
package app.webview.compat;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import y4.m;
import y4.n_2;

public final class WebViewCompat {
    public static final int NO_FLAGS = 0;

    public static PackageInfo reflectLoadedPackageInfo()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Looks up the hidden static WebViewFactory.getLoadedPackageInfo by reflection and invokes
        // it with no receiver. Any lookup or call failure surfaces as one of the declared checked
        // exceptions.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory")
                .getMethod("getLoadedPackageInfo", new Class[0]).invoke(null, new Object[0]);
    }

    public static n_2 createProvider(WebView webView) {
        WebViewProviderBoundaryInterface boundary = m.a_2.a.createWebView(webView);
        n_2 provider = new n_2();
        provider.a = boundary;
        return provider;
    }

    public interface PostMessageListener {
        void onPostMessage(WebView webView, StringOrBytes stringOrBytes, Uri uri, boolean flag, x4.a_2 reply);
    }

    static {
        Uri.parse("*");
        Uri.parse("");
    }
}
