package app.actions4

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * WebView をメモリリークなく破棄するためのクラスです。
 *
 * 使用目的:
 * - Compose の `DisposableEffect` と組み合わせて WebView を安全にクリーンアップ  
 * - WebView の子ビューをすべて削除し、破棄処理を行う  
 *
 * @param webView WebView の参照を保持する Compose の [MutableState] オブジェクト  
 */
class WebViewDisposer(
    private val webView: MutableState<WebView?>
) : DisposableEffectResult {
    /**
     * Compose の DisposableEffectResult インターフェースを実装した dispose 関数です。
     *
     * Compose のライフサイクルで WebView が不要になったときに呼ばれます。
     *
     * 処理内容:
     * 1. WebView の子ビューが存在する場合はすべて削除  
     * 2. WebView 自体を破棄してメモリリークを防止  
     */
    override fun dispose() {
        // This runs when the owning DisposableEffect leaves the composition and does nothing if no
        // WebView was created. Child views are removed before destroy.
        webView.value?.removeAllViews() // すべての子ビューを削除
        webView.value?.destroy()
    }
}
