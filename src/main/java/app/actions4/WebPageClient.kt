package app.actions4

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

/**
 * WebView のページ読み込みや履歴更新、エラー処理などを管理する [WebViewClient] です。
 *
 * @param urlState 現在の URL を管理する Compose [MutableState]  
 * @param viewModel WebView のイベントを処理する ViewModel  
 * @param canGoBack WebView が前のページに戻れるかを管理する Compose [MutableState]  
 * @param swipeRefresh WebView のリフレッシュ状態を制御する SwipeRefreshLayout  
 */
class WebPageClient(
    private val urlState: MutableState<String?>,
    private val viewModel: TodoDetailViewModel,
    private val canGoBack: MutableState<Boolean>,
    private val swipeRefresh: SwipeRefreshLayout
) : WebViewClient() {

    /**
     * ページ読み込みが開始されたときに呼ばれます。
     *
     * 主な処理:
     * - 現在の URL を [urlState] に保存  
     * - ViewModel に URL 通知イベント [SummaryAction.IsGetWebInfo] を送信  
     *
     * @param view WebView のインスタンス  
     * @param url 読み込み開始された URL  
     * @param favicon ページの favicon（null 可能）  
     */
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {

        super.onPageStarted(view, url, favicon)
        // urlState is set on every page start, even to null, but the event is sent only for a
        // non-null url.
        urlState.value = url

        url?.let {
            // ViewModel に送信
            viewModel.onEvent(SummaryAction.IsGetWebInfo(it))
        }

    }

    /**
     * ページ内の履歴が更新されたときに呼ばれます。
     *
     * 主な処理:
     * - [canGoBack] 状態を更新  
     * - URL が変化した場合は [urlState] 更新と ViewModel 通知  
     *
     * @param view WebView のインスタンス  
     * @param url 現在の URL  
     * @param isReload true の場合はページ再読み込み  
     */
    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        canGoBack.value = view?.canGoBack() ?: false

        url?.let {
            // URL が変化した場合のみ更新する
            if (it != urlState.value) {
                // The comparison stops a second event for a url already reported by onPageStarted,
                // while history updates without a page start still reach the ViewModel.
                urlState.value = it
                // ViewModel に送信
                viewModel.onEvent(SummaryAction.IsGetWebInfo(it))
            }
        }
    }

    /**
     * ページ読み込みが完了したときに呼ばれます。
     *
     * 主な処理:
     * - [canGoBack] 状態を更新  
     * - SwipeRefreshLayout の更新状態を解除  
     * - JavaScript により CSS を注入して UI ハイライトを制御  
     * - ViewModel に [SummaryAction.SelectOtoSummaryModeSignal] イベントを送信  
     *
     * @param view WebView のインスタンス  
     * @param url 読み込み完了した URL  
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // Back availability is read again on finish as well as on history updates.
        canGoBack.value = view?.canGoBack() ?: false

        swipeRefresh.isRefreshing = false


        // This is injected after every finished page because each load builds a new document; it
        // hides the tap highlight and focus outline on links, buttons and form fields.
        val js = """
                                (function() {
                                    var css = 'a, button, input, textarea { -webkit-tap-highlight-color: rgba(0,0,0,0); outline: none; }';
                                    var head = document.head || document.getElementsByTagName('head')[0];
                                    var style = document.createElement('style');
                                    style.type = 'text/css';
                                    if (style.styleSheet){
                                        style.styleSheet.cssText = css;
                                    } else {
                                        style.appendChild(document.createTextNode(css));
                                    }
                                    head.appendChild(style);
                                })();
                                """
        view?.evaluateJavascript(js, null)

        // This is sent for every finished page, with no check of url.
        viewModel.onEvent(SummaryAction.SelectOtoSummaryModeSignal())
        super.onPageFinished(view, url)
    }

    /**
     * WebView の読み込みエラー発生時に呼ばれます。
     *
     * 主な処理:
     * - ログ出力
     * - SwipeRefreshLayout の更新状態を解除
     *
     * @param view エラー発生時の WebView  
     * @param request WebView に渡されたリクエスト情報 [WebResourceRequest]  
     * @param error ロードエラーの詳細 [WebResourceError]  
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Log.e("WebViewConsole", "URL: ${request?.url} - Error: ${error?.description}")
        // onReceivedError also fires for failed subresources, so a failed image stops the
        // indicator too.
        swipeRefresh.isRefreshing = false
    }

    /**
     * URL の読み込み前に呼ばれ、遷移処理の上書きが可能です。
     *
     * 主な処理:
     * - すべての遷移先 URL に Referer ヘッダーを付けて WebView で読み込む  
     *
     * @param view WebView のインスタンス
     * @param request ページ遷移リクエスト情報 [WebResourceRequest]
     * @return true の場合は遷移をキャンセル、false の場合は WebView に遷移を任せる
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {


        val url = request?.url.toString()

        // Referrer を追加
        val headers = mapOf("Referer" to "https://twitter.com")

        // Referer 付きで読み込み、標準の遷移は行わない
        view?.loadUrl(url, headers)
        // Returning true after loading the url here cancels the WebView's own navigation, so every
        // link goes through loadUrl with the added header.
        return true
    }
}
