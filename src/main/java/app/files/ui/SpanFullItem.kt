/*
 * Gives a grid item a span of 3 columns, or 4 when fullSpan is true.
 */
package app.files.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SpanFullItem(fullSpan: Boolean) : (LazyGridItemSpanScope) -> GridItemSpan {
    val fullSpan = fullSpan
    override fun invoke(
        p1: LazyGridItemSpanScope
    ) = GridItemSpan(if (!fullSpan) 3 else 4)
}
