package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.icons.ThemeLocals
import webview.WebViewModel

object WebViewLambdas {
    private val body: @Composable () -> Unit = {
        val state = viewModel<WebViewModel>().state.value
        Surface(Modifier.fillMaxSize(), color = ThemeLocals.current.backgroundColor) {
            Column(Modifier.fillMaxSize()) {
                Text(state.title, Modifier.padding(16.dp), color = ThemeLocals.current.text)
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            webViewClient = WebViewClient()
                            state.url?.let { loadUrl(it) }
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    /** The web view screen on the theme's background: the "title" extra over the "url" page. */
    @JvmField
    val bodyLambda: Function2<Composer, Int, Any?> = composableLambdaInstance(-1540116571, false, body)
}
