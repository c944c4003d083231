package app.chat

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope as G_2

/**
 * Scrolls the pager back to its first page.
 */
class ScrollToFirstPageAction(val pagerState: PagerState) : suspend (G_2) -> Unit {

    override suspend fun invoke(scope: G_2) {
        val animationSpec = spring<Float>()
        // The target is always page 0, with a new animation spec built per call.
        pagerState.animateScrollToPage(0, animationSpec = animationSpec)
    }
}
