/*
 * Jumps the pager, without animation, to a fraction of its page range.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState

class ScrollFractionContinuation(private val pagerState: PagerState, private val fraction: Float, private val pageCount: Int) {
    suspend operator fun invoke() {
        // toInt truncates: 0.5 of 10 pages gives 4.5, so page 4.
        pagerState.scrollToPage((fraction * (pageCount - 1)).toInt())
    }
}
