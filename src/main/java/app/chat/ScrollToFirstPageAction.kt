package app.chat

import B.n_2
import kotlinx.coroutines.CoroutineScope as G_2

/**
 * Scrolls the pager back to its first page.
 */
class ScrollToFirstPageAction(val pagerState: O.b_2) : suspend (G_2) -> Unit {

    override suspend fun invoke(scope: G_2) {
        val animationSpec = n_2.c(7, null)
        // The target is always page 0, with a new animation spec built per call.
        pagerState.f(0, animationSpec)
    }
}
