package app.actions4

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import focs.explorer.viewmodel.FocsExplorerState

/**
 * WebView がフルスクリーンの動画などを表示する際のカスタムビューを管理する [WebChromeClient] です。
 *
 * @property uiState WebView や画面状態を管理する [FocsExplorerState] の状態参照
 * @property progress WebView の読み込み進捗（0〜100）を保持する状態
 * @property isLoading 読み込み中フラグを保持する状態
 * @property swipeRefresh WebView のスワイプリフレッシュ UI
 * @property activity アクティビティ参照（回転やフルスクリーン制御に使用）
 * @property orientation 画面の回転状態
 * @property fullscreen フルスクリーン状態
 * @property context Android Context
 */
class FullscreenChromeClient(
    private val uiState: State<FocsExplorerState>,
    private val progress: MutableState<Int>,
    private val isLoading: MutableState<Boolean>,
    private val swipeRefresh: SwipeRefreshLayout,
    private val activity: Activity?,
    private val orientation: MutableState<Int>,
    private val fullscreen: MutableState<Boolean>,
    private val context: Context
) : WebChromeClient() {

    /**
     * A non-null customView means a fullscreen view is attached, and it gates both show and hide.
     */
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    /**
     * WebView に表示された動画のフルスクリーン化処理
     *
     * 処理:
     * 1. 既にフルスクリーンの場合は無視
     * 2. 現在の画面方向を保持して、フルスクリーン時にセンサーに応じた向きに変更
     * 3. システムバーを非表示に設定
     * 4. 動画ビューを DecorView に追加
     *
     * @param view フルスクリーン表示する View
     * @param callback WebView に通知するためのコールバック
     */
    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // A second show request while one view is up is refused by reporting that view hidden at
        // once; the first view stays.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        customView = view
        customViewCallback = callback

        // The orientation is saved before it is changed, so onHideCustomView can restore the value
        // from before fullscreen.
        activity?.let { act ->
            // オリジナルのオリエンテーションを保存
            orientation.value = act.requestedOrientation

            // フルスクリーン時はセンサーに応じて回転させる
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

            // システムバーを非表示にしてフルスクリーン化
            val window = act.window
            WindowInsetsControllerCompat(window, act.window.decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // Bars stay hidden, but a swipe shows them briefly without leaving fullscreen.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            fullscreen.value = true
        }

        (activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content))?.addView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * フルスクリーン表示を終了し、通常表示に戻す
     *
     * 処理:
     * 1. customView がない場合は無視
     * 2. アクティビティの方向を元の状態に戻す
     * 3. システムバーを再表示し、フルスクリーン状態を解除
     * 4. 動画ビューを DecorView から削除
     */
    override fun onHideCustomView() {
        // Hide calls with no view shown are ignored, so the saved orientation is not applied a
        // second time.
        if (customView == null) return

        // オリエンテーションを元に戻す
        activity?.let { act ->
            act.requestedOrientation = orientation.value

            val window = act.window
            val decorView = act.window.decorView
            WindowInsetsControllerCompat(window, decorView).apply {
                show(WindowInsetsCompat.Type.systemBars())
            }

            fullscreen.value = false
        }

        // デコレーションビューからカスタムビューを削除
        (activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content))?.removeView(customView)

        // Cleared before the callback runs, so the next onShowCustomView is accepted.
        customView = null

        // WebView にカスタムビュー終了を通知
        customViewCallback?.onCustomViewHidden()
    }

    /**
     * WebView の読み込み進捗が変化した際に呼ばれる
     *
     * @param view 対象の WebView
     * @param newProgress 新しい進捗（0〜100）
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // While uiState holds a restored bundle, progress, loading and the refresh indicator are
        // left untouched.
        if (uiState.value.webViewBundle != null) {
            return
        }
        progress.value = newProgress
        // For example, 40 gives true and only 100 gives false.
        isLoading.value = newProgress < 100
        // The indicator mirrors isLoading, so it shows on every load, not only after a swipe.
        swipeRefresh.isRefreshing = isLoading.value
    }

    /**
     * WebView 表示中の動画用 ProgressBar ビューを生成
     *
     * @return 不確定モードの [ProgressBar] View
     */
    override fun getVideoLoadingProgressView(): View {
        return ProgressBar(context).apply {
            isIndeterminate = true
        }
    }

    /**
     * WebView のコンソールメッセージを処理する
     *
     * JavaScript の console.log や console.error をログ出力に流す
     *
     * @param consoleMessage 受信したコンソールメッセージ
     * @return true を返すと WebView の標準処理を無効化
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A null message is logged as a placeholder instead of being skipped.
        val message = consoleMessage?.message() ?: "Unknown message"
        Log.d("WebViewConsole", message)

        // Every message is logged, then the default result is returned so the WebView's own
        // handling still runs.
        return super.onConsoleMessage(consoleMessage)
    }
}
