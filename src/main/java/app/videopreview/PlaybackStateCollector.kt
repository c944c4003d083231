/*
 * Ties video playback to presses on an interaction source: pressing pauses the player, and lifting
 * or cancelling the press resumes it, with a flag mirroring the result.
 */
package app.videopreview

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class PlaybackStateCollector(
    private val playbackFlow: MutableInteractionSource,
    private val player: ExoPlayer,
    private val isPlaying: MutableState<Boolean>
) {
    /**
     * Suspends while collecting, so callers run it in its own coroutine and stop it by cancelling
     * that coroutine.
     */
    suspend fun collect() {
        playbackFlow.interactions.collect { state ->
            when (state) {
                is PressInteraction.Press -> {
                    player.pause()
                    isPlaying.value = false
                }

                is PressInteraction.Release -> {
                    player.play()
                    isPlaying.value = true
                }

                is PressInteraction.Cancel -> {
                    player.play()
                    isPlaying.value = true
                }
            }
        }
    }
}
