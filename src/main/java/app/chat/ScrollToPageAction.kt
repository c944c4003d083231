/*
 * Combines keyboard dismissal, focus clearing and an animated pager scroll into one suspend
 * (CoroutineScope) -> Unit value. The keyboard and focus steps finish before the animation starts,
 * and animateScrollToPage suspends until the scroll ends.
 */
package app.chat

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope as G_2
import androidx.compose.ui.focus.FocusManager as m

/**
 * Hides the keyboard, clears the focus and scrolls the pager to [page].
 */
class ScrollToPageAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: m,
    val pagerState: PagerState,
    val page: Int,
) : suspend (G_2) -> Unit {

    override suspend fun invoke(scope: G_2) {
        val keyboardController = keyboardController
        // A null controller only skips hiding; focus is still cleared.
        keyboardController?.hide()
        // Passing false means focus is not forced off a component that has captured it.
        focusManager.clearFocus(false)
        val animationSpec = spring<Float>()
        pagerState.animateScrollToPage(page, animationSpec = animationSpec)
    }
}
