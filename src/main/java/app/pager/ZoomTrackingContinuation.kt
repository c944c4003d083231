/*
 * Picks a target scale from zoomState and passes it, the given offset and an animation spec to
 * zoomAnimation.
 */
package app.pager

import B.n_2
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope
import lj.o_2

class ZoomTrackingContinuation(private val zoomState: o_2) {
    suspend operator fun invoke(offset: Offset) {
        val animationSpec = n_2.c(7, null)
        // Double tap toggles between normal and doubled scale
        val targetScale = if (zoomState.c() == 1f) 2f else 1f
        coroutineScope {
            zoomAnimation(targetScale, zoomState, offset, animationSpec)
        }
    }
}
