/*
 * Suspends while animating the given scroll state to its maximum offset.
 */
package app.compose.focus

import androidx.compose.foundation.ScrollState

class ScrollToBottomEffect(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}
