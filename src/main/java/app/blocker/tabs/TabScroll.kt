package app.blocker.tabs

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A tab's click on the app/web pager: hides the keyboard, clears focus and then scrolls the pager
 * to [pageIndex] with a spring (the body of TabScreenEffectCoroutine as a plain suspend function).
 */
suspend fun scrollToTab(keyboardController: SoftwareKeyboardController?, focusManager: FocusManager, pagerState: PagerState, pageIndex: Int) {
    keyboardController?.hide()
    focusManager.clearFocus(false)
    pagerState.animateScrollToPage(pageIndex, animationSpec = spring())
}

/** Starts [scrollToTab] in [scope]; earlier scrolls are not cancelled. */
fun launchScrollToTab(scope: CoroutineScope, keyboardController: SoftwareKeyboardController?, focusManager: FocusManager, pagerState: PagerState, pageIndex: Int): Job =
    scope.launch { scrollToTab(keyboardController, focusManager, pagerState, pageIndex) }
