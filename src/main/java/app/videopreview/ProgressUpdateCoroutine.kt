/*
 * Polls the player once a second while the given scope is active. Each pass publishes the
 * duration, whether it is unknown, whether seeking is allowed and the playback fraction.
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

internal suspend fun ProgressUpdateCoroutine(
    scope: CoroutineScope,
    player: ExoPlayer,
    durationState: MutableLongState,
    durationUnknownState: MutableState<Boolean>,
    progressState: MutableFloatState,
    canSeekState: MutableState<Boolean>
) {
    while (scope.isActive) {
        val pos = player.currentPosition
        val duration = player.duration
        // Durations below 1, including C.TIME_UNSET, are stored as 1, so the division below never
        // uses zero.
        durationState.longValue = if (duration < 1) 1 else duration
        durationUnknownState.value = player.duration == C.TIME_UNSET
        canSeekState.value = !durationUnknownState.value
        // For example, 30 000 ms played of 120 000 ms gives 0.25.
        progressState.floatValue = if (durationUnknownState.value) 1f else (pos.toFloat() / durationState.value).coerceIn(0f, 1f)
        delay(1000)
    }
}
