package app.ui.compose

import androidx.compose.runtime.Composable

/** Hands on a composable body that a dialog or section draws; the key the decompiled callers pass is the compiler's group key. */
object ComposableLambdaFactory {
    @Suppress("UNUSED_PARAMETER")
    fun create(key: Int, content: @Composable () -> Unit): @Composable () -> Unit = content
}
