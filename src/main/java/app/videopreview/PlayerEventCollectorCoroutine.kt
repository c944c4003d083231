/*
 * Collects press interactions for as long as the caller's coroutine lives. The player pauses while
 * a press is held and resumes on release or cancel, and isPlayingState mirrors each change.
 */
package app.videopreview

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal suspend fun PlayerEventCollectorCoroutine(
    eventSource: MutableInteractionSource,
    player: ExoPlayer,
    isPlayingState: MutableState<Boolean>
) {
    eventSource.interactions.collect {
        // Other interaction kinds are ignored.
        when (it) {
            is PressInteraction.Cancel -> {
                player.play()
                isPlayingState.value = true
            }
            is PressInteraction.Press -> {
                player.pause()
                isPlayingState.value = false
            }

            is PressInteraction.Release -> {
                player.play()
                isPlayingState.value = true
            }
        }
    }
}
