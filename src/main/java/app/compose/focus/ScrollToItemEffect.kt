/*
 * Animates the scroll state to maxValue, its bottom, suspending until done.
 */
package app.compose.focus

import androidx.compose.foundation.ScrollState

class ScrollToItemEffect(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}
