/*
 * Waits 500 ms, then seeks forward ten seconds per step in seekAmountState, capped at
 * durationState, and resets both the count and forwardActive.
 */
package app.videopreview

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun ForwardSeekCoroutine(
    player: ExoPlayer,
    durationState: MutableLongState,
    forwardActive: MutableState<Boolean>,
    seekAmountState: MutableIntState
) {
    delay(500)

    // Three steps from 5 000 ms give 35 000 ms.
    val newPosition = player.currentPosition + (seekAmountState.intValue * 10_000L)
    val duration = durationState.longValue
    player.seekTo(if (newPosition > duration) duration else newPosition)
    seekAmountState.intValue = 0
    forwardActive.value = false
}
