package app.actions4

import android.app.Activity
import android.content.pm.ActivityInfo
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import androidx.compose.foundation.layout.imePadding

/**
 * アプリ内で WebView を表示するための Compose 関数です。
 *
 * 機能:
 * - 指定した URL を表示  
 * - ローディング中のリフレッシュインジケーター表示  
 * - 戻る（backNavigation）ボタン制御  
 * - WebView の破棄処理  
 * - フルスクリーン対応画面回転  
 *
 * 引数:
 * @param url  [String?] 表示する WebView の URL（null の場合は非表示）  
 * @param uiState [State] [FocsExplorerState] WebView に渡す状態  
 * @param viewModel [TodoDetailViewModel] URL やナビゲーションイベントを処理する ViewModel  
 *
 * 戻り値:
 * なし（Compose UI を描画）
 */
@Composable
fun WebViewContent(
    webView: MutableState<WebView?>,
    url: String?,
    isLoading: MutableState<Boolean>,
    progress: MutableState<Int>,
    uiState: State<FocsExplorerState>,
    viewModel: TodoDetailViewModel,

) {

    // Remembered once, so a later url argument does not reset it; the page client keeps it current
    // instead.
    val urlState = remember {
        mutableStateOf(url)
    }
    // This is null when the context is not an Activity, and the chrome client then skips
    // orientation, system bar and fullscreen view handling.
    val activity = LocalContext.current as? Activity
    val orientation = remember { mutableStateOf(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) }
    val fullscreen = remember { mutableStateOf(false) }
    // Keyed on Unit, so the WebView is destroyed only when this composable leaves the composition,
    // not when url changes.
    DisposableEffect(Unit) {
        WebViewDisposer(webView)
    }

    val canGoBack =
        remember { mutableStateOf(false) }

    // AndroidView runs the factory once, so a different non-null url later does not reload the
    // existing WebView.
    if (url != null) {
        /**
         * WebView を含むスワイプリフレッシュレイアウトを生成します。
         *
         * 機能:
         * - WebView を AndroidView でラップ  
         * - WebView に連動したリフレッシュ制御を行う  
         */
        AndroidView(
            factory = WebViewFactory(
                webView,
                uiState,
                url,
                progress,
                isLoading,
                activity,
                orientation,
                fullscreen,
                urlState,
                viewModel,
                canGoBack
            ),
            modifier = Modifier.fillMaxSize().imePadding()
        )

        // 戻れる場合は戻る操作で WebView の履歴を戻る (isSuccessWebPage==trueの間は無効)
        if (canGoBack.value && !uiState.value.isSuccessWebPage) {
            // This handler exists only while canGoBack is true and isSuccessWebPage is false;
            // otherwise back goes to the outer handler.
            BackHandler {
                webView.value?.goBack()

            }
        }
    }

}
