package app.chat

import B.n_2
import androidx.compose.ui.platform.SoftwareKeyboardController as x1_2
import kotlinx.coroutines.CoroutineScope as G_2
import androidx.compose.ui.focus.FocusManager as m

/**
 * Hides the keyboard, clears the focus and scrolls the pager to [page].
 */
class ScrollToPageAction(
    val keyboardController: x1_2?,
    val focusManager: m,
    val pagerState: O.b_2,
    val page: Int,
) : suspend (G_2) -> Unit {

    override suspend fun invoke(scope: G_2) {
        val keyboardController = keyboardController
        // A null keyboardController skips only this step; focus and scrolling still run.
        keyboardController?.c()
        focusManager.u(false)
        val animationSpec = n_2.c(7, null)
        pagerState.f(page, animationSpec)
    }
}
