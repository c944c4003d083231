package app.actions4

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel

/**
 * [WebView] を Android ビューとして生成するファクトリクラス。
 *
 * [SwipeRefreshLayout] を含むコンテナを生成し、その内部に [WebView] を配置します。
 * WebView の設定やクライアント、フルスクリーン対応なども担います。
 *
 * 主な引数:
 * - [webView]: 生成された WebView をハングリング参照する State
 * - [uiState]: 現在の UI 状態  
 * - [url]: 配置する URL  
 * - [progress]: 進捗値管理用の State  
 * - [isLoading]: 読み込み中フラグを管理する State  
 * - [activity]: フルスクリーン表示対応のため Activity 参照  
 * - [orientation]: フルスクリーン前の向きを保持する State  
 * - [fullscreen]: フルスクリーンモードのフラグ  
 * - [urlState]: 生成された URL の State 参照  
 * - [viewModel]: イベントを UI から受け取る ViewModel  
 * - [canGoBack]: WebView の戻るボタン可否フラグ  
 */
class WebViewFactory (
    val webView: MutableState<WebView?>,
    val uiState: State<FocsExplorerState>,
    val url: String,
    val progress: MutableState<Int>,
    val isLoading: MutableState<Boolean>,
    val activity: Activity?,
    val orientation: MutableState<Int>,
    val fullscreen: MutableState<Boolean>,
    val urlState: MutableState<String?>,
    val viewModel: TodoDetailViewModel,
    val canGoBack: MutableState<Boolean>
) :Function1<Context, SwipeRefreshLayout>{


    /**
     * WebView を含む [SwipeRefreshLayout] を生成します。
     *
     * 処理内容:
     * 1. [SwipeRefreshLayout] を生成し、リフレッシュリスナーを登録  
     * 2. WebView を生成し詳細設定を適用  
     *    - JavaScript / DOM ストレージ / モバイル対応設定  
     *    - ユーザーエージェント文字列設定  
     *    - キャッシュ、ミックスコンテンツ、ズーム設定  
     *    - Viewport 設定  
     *    - WebView のデバッグ許可  
     * 3. Cookie を有効化し、WebView のサードパーティ許可  
     * 4. WebView にレイヤータイプ設定  
     * 5. ChromeClient、WebViewClient を登録  
     * 6. [uiState] に保存されていたバンドルがあれば復元し、それ以外は URL をロード  
     * 7. [webView] ハングリングに参照を保持し、[SwipeRefreshLayout] に追加  
     *
     * 引数:
     * @param context [Context] Android のコンテキスト
     *
     * 戻り値:
     * @return [SwipeRefreshLayout] WebView を含むスワイプリフレッシュコンテナ
     */
    override fun invoke(context :Context):SwipeRefreshLayout {
        val swipeRefresh = SwipeRefreshLayout(context).apply {
            // The listener reads webView.value when the swipe happens, so it reloads whatever
            // WebView the state holds then, and does nothing while it is null.
            setOnRefreshListener { webView.value?.reload() }
        }
        webView.value = WebView(context).apply view@{
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            settings.apply {
                javaScriptEnabled            = true
                domStorageEnabled            = true
                databaseEnabled              = true
                loadsImagesAutomatically     = true
                blockNetworkImage            = false

                defaultTextEncodingName      = "utf-8"
                // A fixed user agent replaces the WebView default, so pages receive the same
                // string whatever WebView version is installed.
                userAgentString = "Mozilla/5.0 (Linux; Android 14; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Mobile Safari/537.36"
                allowContentAccess           = true
                allowFileAccess              = false
                cacheMode                     = WebSettings.LOAD_DEFAULT
                mixedContentMode             = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                setSupportZoom(true)
                builtInZoomControls          = true
                displayZoomControls          = false

                useWideViewPort              = true
                loadWithOverviewMode         = true
            }

            // Remote debugging follows the app's debuggable flag, so it is enabled only in
            // debuggable builds.
            WebView.setWebContentsDebuggingEnabled(
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )

            CookieManager.getInstance().apply {
                // Third-party cookie acceptance is set per WebView, which is why this instance is
                // passed through the view label.
                setAcceptThirdPartyCookies(this@view, true)
                setAcceptCookie(true)
            }

            setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

            // The same swipeRefresh instance goes to both clients, so load progress and errors
            // drive this container's indicator.
            webChromeClient = FullscreenChromeClient(
                uiState,
                this@WebViewFactory.progress,
                isLoading,
                swipeRefresh,
                activity,
                orientation,
                fullscreen,
                context,
            )

            webViewClient = WebPageClient(
                urlState,
                viewModel,
                canGoBack,
                swipeRefresh

            )

            // 指定URLを最初にロード
            if (uiState.value.webViewBundle != null) {
                // A saved bundle takes priority, so url is not loaded at all when a previous
                // session can be restored.
                restoreState(uiState.value.webViewBundle!!)
            } else {
                loadUrl(this@WebViewFactory.url)
            }
        }

        // The container owns the view from here on, and webView keeps the reference used for
        // reload, back navigation and dispose.
        swipeRefresh.addView(webView.value)
        return swipeRefresh
    }
}
