/*
 * Animates the pager one page forward with a spring.
 */
package app.pager

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

class PageAdvanceContinuation(private val pagerState: PagerState, private val pageCount: Int) {
    suspend operator fun invoke() {
        // With 5 pages, page 4 is last and stays put.
        if (pagerState.currentPage < pageCount - 1) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1, animationSpec = spring())
        }
    }
}
