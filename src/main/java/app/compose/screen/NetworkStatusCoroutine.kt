package app.compose.screen

import android.os.Build
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The back step of the project page's tab pager (AppendicesScreen's back handler), launched by
 * InsertDataActionBuilder4: the last tab picked from the menu is dropped from
 * [activeMenuItemHandle] and the pager scrolls to the one before it, or, with no history left, one
 * page back. [isProgrammaticScrollInProgress] is cleared 10 ms after the scroll.
 */
class NetworkStatusCoroutine(
    private val activeMenuItemHandle: SnapshotStateList<Int>,
    private val menuPagerState: PagerState,
    private val isProgrammaticScrollInProgress: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(activeMenuItemHandle.size > 1) {
            // On API 35 and above, Kotlin's removeLast() can resolve to the JDK
            // List.removeLast, which older Android runtimes lack. Below API 35 the entry is
            // removed by index instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) activeMenuItemHandle.removeLast()
            else activeMenuItemHandle.removeAt(activeMenuItemHandle.lastIndex)
            // The list held more than one entry before the removal, so at least one remains
            // and last() cannot throw.
            val nextItemIndex = activeMenuItemHandle.last()
            menuPagerState.animateScrollToPage(nextItemIndex, animationSpec = tween())
        } else {
            if(menuPagerState.currentPage != 0) {
                menuPagerState.animateScrollToPage(menuPagerState.currentPage - 1, animationSpec = tween())
            }
        }
        delay(10)
        isProgrammaticScrollInProgress.value = false
    }
}
