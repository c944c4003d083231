/*
 * After a half-second pause that lets taps accumulate in seekState, seeks forward ten seconds per
 * tap, capped at the known duration, then clears the tap count and the seeking flag.
 */
package app.videopreview

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

suspend fun videoForwardCoroutine(
    player: ExoPlayer,
    durationState: MutableLongState,
    isSeekingState: MutableState<Boolean>,
    seekState: MutableIntState,
) {
    delay(500)
    // For example, 3 taps give 30,000 ms.
    val seekAmountMs = seekState.intValue * 10_000L
    val target = player.getCurrentPosition() + seekAmountMs
    val duration = durationState.longValue
    player.seekTo(
        if (target > duration)
            duration
        else target
    )
    seekState.intValue = 0
    isSeekingState.value = false
}
