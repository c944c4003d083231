package app.blocker.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Scrolls the pager to the given page.
internal fun scrollToPage(pagerState: PagerState, page: Int): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(page, animationSpec = spring())
}

/** The coroutine block a tab's click handler launches: scrolls the pager to [page]. */
class ScrollPagerEffect(
    private val pagerState: PagerState,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        scrollToPage(pagerState, page).startCoroutineUninterceptedOrReturn(scope, continuation)
}
