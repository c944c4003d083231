/*
 * Wraps an animated pager scroll as a suspend (CoroutineScope) -> Unit value, so it can be passed
 * to code that launches such blocks.
 */
package app.chat

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the pager back to its first page.
 */
class ScrollToFirstPageAction(val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // spring() called with no arguments uses its default damping and stiffness.
        val animationSpec = spring<Float>()
        pagerState.animateScrollToPage(0, animationSpec = animationSpec)
    }
}
