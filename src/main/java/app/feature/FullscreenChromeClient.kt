/*
 * Bridges WebView chrome callbacks into Compose state. Load progress goes to an integer state.
 * Full-screen video flips a shared flag and swaps the activity's content between the custom view
 * and the original layout. A show call forces landscape and hides the system bars, and the
 * matching hide call undoes each of those steps.
 */
package app.feature

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class FullscreenChromeClient(
    private val progress: MutableState<Int>,
    private val isFullscreen: MutableState<Boolean>,
    private val context: Context,
    private val contentLayout: LinearLayout
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress arrives as 0 to 100, and writing it to state lets the composables that observe
        // it recompose.
        progress.value = newProgress
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // Only a FrameLayout custom view triggers full screen; any other view leaves the flag and
        // the screen untouched. The context must be an Activity because it is cast below.
        if (view is FrameLayout) {
            isFullscreen.value = true
            val activityContext = context as Activity
            val fullscreenLayout = PaddedFrameLayout(activityContext)

            fullscreenLayout.addView(view)
            activityContext.setContentView(fullscreenLayout)
            activityContext.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            val window = activityContext.window
            WindowInsetsControllerCompat(window, activityContext.findViewById<View>(android.R.id.content)!!).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        isFullscreen.value = false
        val activityContext = context as Activity
        // setContentView replaces the full-screen container and puts the original layout back,
        // WebView included.
        activityContext.setContentView(contentLayout)
        activityContext.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        val window = activityContext.window
        WindowInsetsControllerCompat(window, activityContext.findViewById<View>(android.R.id.content)!!)
            .show(WindowInsetsCompat.Type.systemBars())
    }
}
