/*
 * Builds callbacks tied to a MutableState. One sets a Boolean flag to true whatever its argument
 * is, one writes its argument into the state, and one gives a DisposableEffect body that hands the
 * state to WebViewDisposer.
 */
package app.lambdas

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.actions4.WebViewDisposer

object StateLambda {
    operator fun <T> invoke(
        fullPageCallback: MutableState<Boolean>
    ): (T) -> Unit{
        return { _ ->
            fullPageCallback.value = true
        }
    }

    fun <T> valueSetter(
        queryText: MutableState<T>
    ): (T) -> Unit{
        return { it ->
            queryText.value = it
        }
    }

    fun <T> disposer(
        state: MutableState<T>
    ): DisposableEffectScope.() -> DisposableEffectResult {
        return {
            // This cast is unchecked because of type erasure, so the state must really hold a
            // WebView or null.
            WebViewDisposer(state as MutableState<android.webkit.WebView?>)
        }
    }
}
