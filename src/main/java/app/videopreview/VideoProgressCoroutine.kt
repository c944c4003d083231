/*
 * Polls the player once a second while the coroutine is active, publishing the duration, whether
 * it is known, and playback progress as a fraction from 0 to 1.
 */
package app.videopreview

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.videoProgressCoroutine(
    player: ExoPlayer,
    durationState: MutableLongState,
    durationUnsetState: MutableState<Boolean>,
    progressState: MutableFloatState,
    durationKnownState: MutableState<Boolean>,
) {
    while (isActive) {
        val currentPosition = player.getCurrentPosition()
        // Values below 1 become 1, so an unset duration, which is a negative constant, or a zero
        // never becomes the divisor.
        val resolvedDuration = player.duration.let { if (it < 1L) 1L else it }
        durationState.longValue = resolvedDuration
        durationUnsetState.value = player.duration == C.TIME_UNSET

        durationKnownState.value = !durationUnsetState.value
        // For example, 30,000 ms of 120,000 gives 0.25, while an unknown duration shows as full.
        progressState.floatValue =
            if (durationUnsetState.value) 1f else (currentPosition.toFloat() / durationState.value).coerceIn(
                0f,
                1f
            )

        delay(1000)
    }
}
