package app.compose.screen

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The back step of the project page's tab pager that InsertDataActionBuilder4 launches: the last
 * tab picked from the menu is dropped from [tabHistory] and the pager scrolls to the one before it,
 * or, with no history left, one page back. [isScrolling] is cleared 10 ms after the scroll, so a
 * second back press is taken only once this one is done.
 */
class NetworkStatusCoroutine(
    private val tabHistory: SnapshotStateList<Int>,
    private val pagerState: PagerState,
    private val isScrolling: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (tabHistory.size > 1) {
            tabHistory.removeAt(tabHistory.lastIndex)
            pagerState.animateScrollToPage(tabHistory.last(), animationSpec = tween())
        } else if (pagerState.currentPage != 0) {
            pagerState.animateScrollToPage(pagerState.currentPage - 1, animationSpec = tween())
        }
        delay(10)
        isScrolling.value = false
    }
}
