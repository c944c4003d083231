package app.videopreview

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/**
 * Waits briefly, then moves the player back by ten seconds for every collected seek step,
 * clears the steps and resets the rewinding flag.
 * */

suspend fun RewindTodoVideoJob(
    player: ExoPlayer,
    rewindingState: MutableState<Boolean>,
    seekSteps: MutableIntState,
) {
    // Steps added during this wait are applied together in the single seek below.
    delay(500)
    // Each step is 10 000 ms. For example, 3 steps rewind 30 s, and a result below zero is clamped
    // to the start.
    val duration = 10 * 1000L * seekSteps.intValue
    val newPosition = player.currentPosition - duration
    player.seekTo(if (newPosition < 0) 0 else newPosition)
    seekSteps.intValue = 0
    rewindingState.value = false
}
