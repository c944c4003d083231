/*
 * After a half-second pause, jumps the player forward by ten seconds per accumulated step, capped
 * at the position state, then resets the step count and seeking flag.
 */
package app.videopreview

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

class SeekForwardTask(
    private val player: ExoPlayer,
    private val positionState: MutableLongState,
    private val isSeeking: MutableState<Boolean>,
    private val seekAmount: MutableIntState
) {
    suspend fun run() {
        delay(500)
        // For example, three steps give 30000 ms.
        val delta = 10_000L * seekAmount.value
        val newPos = player.currentPosition + delta
        player.seekTo(newPos.coerceAtMost(positionState.longValue))
        seekAmount.value = 0
        isSeeking.value = false
    }
}
