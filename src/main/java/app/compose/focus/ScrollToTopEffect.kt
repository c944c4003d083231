/*
 * Scrolls with animation to maxValue, the bottom of the scrollable content.
 */
package app.compose.focus

import androidx.compose.foundation.ScrollState

class ScrollToTopEffect(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}
