/*
 * Waits 500 ms, then seeks back ten seconds per step in rewindSeekState, never before 0, and
 * resets the count and rewindActive.
 */
package app.videopreview

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun RewindCoroutine(
    player: ExoPlayer,
    rewindActive: MutableState<Boolean>,
    rewindSeekState: MutableIntState
) {
    delay(500)
    val newPosition = player.currentPosition - (rewindSeekState.intValue * 10_000L)
    // For example, 2 steps from 15 000 ms clamp to 0.
    player.seekTo(if (newPosition < 0) 0 else newPosition)
    rewindSeekState.intValue = 0
    rewindActive.value = false
}
