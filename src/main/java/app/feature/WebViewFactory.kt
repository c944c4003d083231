/*
 * Builds the views behind an embedded web page: a vertical layout with a logo bar on top and a
 * configured WebView below, wired to shared Compose state. It is a plain function from Context to
 * LinearLayout, so it can serve as a view factory. Each call creates fresh views, publishes the
 * WebView through webViewState and attaches a listener that pads the layout while the keyboard is
 * up. Progress, page-load state and full-screen mode flow back through the clients it installs.
 */
package app.feature

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import app.icons.IconResource
import app.icons.ThemeColors
import focs.explorer.viewmodel.FocsExplorerState as TodoDetailUiState

class WebViewFactory(
    private val colors: ThemeColors,
    private val scale: Float,
    private val uiState: State<TodoDetailUiState>,
    private val html: String,
    private val pageLoadState: MutableState<Boolean>,
    private val progressState: MutableState<Int>,
    private val fullscreenState: MutableState<Boolean>,
    private val webViewState: MutableState<WebView?>,
    private val contentHeightState: MutableState<Int>,
    private val visibilityState: MutableState<Boolean>
) : Function1<Context, LinearLayout> {

    override fun invoke(context: Context): LinearLayout {
        val layout = LinearLayout(context).apply {
            // -1 is MATCH_PARENT, so the root fills its parent in both directions.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(colors.background.toArgb())
        }

        val topBar = LinearLayout(context).apply {
            // Sizes are dp values multiplied by scale. With scale 2.0, the bar is 120 px tall with
            // 20 px side margins and the logo is 60 px square.
            layoutParams = LinearLayout.LayoutParams(
                -1, (60 * scale).toInt()
            ).apply {
                val margin = (10 * scale).toInt()
                setMargins(margin, 0, margin, 0)
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setBackgroundColor(colors.background.toArgb())

            addView(ImageView(context).apply {
                setImageResource(IconResource.AppLogo.resId)
                layoutParams = LinearLayout.LayoutParams(
                    (30 * scale).toInt(), (30 * scale).toInt()
                ).apply { gravity = Gravity.CENTER }
            })
        }
        layout.addView(topBar, 0)

        val webView = WebView(context).apply {
            setBackgroundColor(colors.background.toArgb())
            // Scripts, autoplay without a user tap and DOM storage are enabled, and HTTP content
            // is allowed inside HTTPS pages.
            settings.apply {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            layoutParams = ConstraintLayout.LayoutParams(-1, -1).apply {
                topToBottom = topBar.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            webViewClient = LoadingWebViewClient(pageLoadState)
            // The chrome client gets the root layout so it can make it the activity content again
            // when full-screen video ends.
            webChromeClient = FullscreenChromeClient(
                progress = progressState,
                isFullscreen = fullscreenState,
                context = context,
                contentLayout = layout
            )
            // A saved bundle takes precedence, so a recreated view resumes its previous page
            // instead of loading the supplied markup. With no bundle, the HTML loads with no base
            // URL.
            if (uiState.value.webViewBundle != null) {
                restoreState(uiState.value.webViewBundle!!)
            } else {
                loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }

            webViewState.value = this
        }
        layout.addView(webView)

        // Runs on every layout pass of the tree while attached, so the bottom padding follows the
        // keyboard as it opens and closes.
        val keyboardListener = KeyboardPaddingListener(
            fullscreenState, layout, contentHeightState, visibilityState
        )
        // Adding the listener on attach and removing it on detach keeps it registered only while
        // the layout is in a window.
        layout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
            }
        })

        return layout
    }
}

class KeyboardPaddingListener(
    private val fullscreenState: MutableState<Boolean>,
    private val layout: LinearLayout,
    private val contentHeightState: MutableState<Int>,
    private val visibilityState: MutableState<Boolean>
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Keyboard height is the root view height minus the bottom of the visible frame, and only a
     * value above 15% of the root height counts. For example, a 2000 px root whose frame ends at
     * 1200 gives 800, which is above 300, so the layout gets 800 px of bottom padding while
     * visibilityState is true. A frame ending at 1900 gives 100 and padding 0. In full screen
     * nothing runs, so the padding keeps its last value.
     */
    override fun onGlobalLayout() {
        if (!fullscreenState.value) {
            val rect = Rect()
            layout.getWindowVisibleDisplayFrame(rect)
            val screenHeight = layout.rootView.height
            val keyboardHeight = screenHeight - rect.bottom
            val threshold = screenHeight * 0.15
            contentHeightState.value = screenHeight

            val visible = visibilityState.value
            val targetPadding = if (keyboardHeight > threshold && visible) keyboardHeight else 0
            layout.setPadding(0, 0, 0, targetPadding)
        }
    }
}
