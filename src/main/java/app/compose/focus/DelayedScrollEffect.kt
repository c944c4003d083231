package app.compose.focus

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

/**
 * This differs from the other scroll effects only by the delay(50L) call first.
 */
class DelayedScrollEffect(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        delay(50L)
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}
