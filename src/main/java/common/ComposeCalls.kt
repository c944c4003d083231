package common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** Lazy-list calls in the form the decompiled list builders make them. */
object ComposeCalls {
    /**
     * One item of [scope] drawn by [content] (a composable lambda instance). [defaults] is the
     * default-argument mask of the call: the content type is always left at its default.
     */
    @Suppress("UNCHECKED_CAST")
    fun addItem(scope: LazyListScope, key: Any?, content: Any, defaults: Int) {
        scope.item(key, null, content as @Composable LazyItemScope.() -> Unit)
    }
}
