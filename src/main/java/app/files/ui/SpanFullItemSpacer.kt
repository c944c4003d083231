/*
 * Gives the grid's bottom spacer a span of 3 columns, or 4 when fullSpan is true, the same rule
 * SpanFullItem uses.
 */
package app.files.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SpanFullItemSpacer(fullSpan: Boolean) : (LazyGridItemSpanScope) -> GridItemSpan {
    val fullSpan = fullSpan
    override fun invoke(
        p1: LazyGridItemSpanScope
    ): GridItemSpan {
        return GridItemSpan(
            if (!fullSpan) {
                3
            } else {
                4
            }
        )
    }
}
