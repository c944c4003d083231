/*
 * Handles focus, text and toggle callbacks against one MutableState and returns a value: kind 1
 * returns a WebViewDisposer built on the state, and every other kind does its update and returns
 * Unit.
 */
package app.projects.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import app.focus.FocusStateUpdater
import app.ui.web.WebViewDisposer
import android.webkit.WebView

// Shared body of several callbacks; kind 1 is a disposable effect that returns its disposer.
class FocusDisposableLambda(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            1 -> return WebViewDisposer(state as MutableState<WebView?>)
            2 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            3 -> {
                val v = p as TextFieldValue
                if ("\n" !in v.annotatedString.text) state.value = v
            }
            4 -> FocusStateUpdater.update(p as FocusState, "focusState", state)
            else -> state.value = !(state.value as Boolean)
        }
        return Unit
    }
}
