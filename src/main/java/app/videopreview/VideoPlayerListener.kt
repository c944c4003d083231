/*
 * Reacts to player events by updating Compose state: video dimensions set orientation and aspect
 * ratio, and play/pause changes start or cancel a once-a-second progress job held in a shared
 * reference. Errors raise a flag with a message, and the end of playback restarts from the start.
 * The progress job is stored when playback starts and is cancelled and nulled when playback stops.
 */
package app.videopreview

import androidx.media3.common.util.Log
import androidx.media3.exoplayer.ExoPlayer
import app.chat.events.FilesState
import app.icons.IconResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * ExoPlayer listener. Handles video size changes, playback state, play/pause icon updates,
 * progress polling and playback errors.
 */
class VideoPlayerListener(
    private val isLandscape: androidx.compose.runtime.MutableState<Boolean>,
    private val aspectRatio: androidx.compose.runtime.MutableState<Float>,
    private val resizePending: androidx.compose.runtime.MutableState<Boolean>,
    private val uiState: androidx.compose.runtime.State<FilesState>,
    private val autoFitEnabled: androidx.compose.runtime.MutableState<Boolean>,
    private val activity: android.app.Activity,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val player: ExoPlayer,
    private val isBuffering: androidx.compose.runtime.MutableState<Boolean>,
    private val isReady: androidx.compose.runtime.MutableState<Boolean>,
    private val seekAmount: androidx.compose.runtime.MutableIntState,
    private val progressJob: Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val loopPlayer: ExoPlayer,
    private val durationState: androidx.compose.runtime.MutableLongState,
    private val durationUnknown: androidx.compose.runtime.MutableState<Boolean>,
    private val progressState: androidx.compose.runtime.MutableFloatState,
    private val isDurationKnown: androidx.compose.runtime.MutableState<Boolean>,
    private val hasError: androidx.compose.runtime.MutableState<Boolean>,
    private val errorMessage: androidx.compose.runtime.MutableState<String>
) : androidx.media3.common.Player.Listener {

    override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) {
            val width = videoSize.width; val height = videoSize.height
            isLandscape.value = width > height
            // A zero height falls back to 1, so 1920x1080 gives about 1.78 and landscape true.
            aspectRatio.value = if (height != 0) width.toFloat() / height else 1f
            // The pending flag is cleared whether or not the orientation is applied, so only the
            // first size change after it is set can trigger a resize.
            if (resizePending.value) {
                if (uiState.value.isFullScreen && autoFitEnabled.value) {
                    applyVideoOrientation(autoFitEnabled, aspectRatio, uiState, isLandscape, activity, scope, player, width, height)
                }
                resizePending.value = false
            }
        }

        override fun onIsPlayingChanged(playing: Boolean) {
            seekAmount.intValue = (if (playing) IconResource.Pause.INSTANCE else IconResource.Play.INSTANCE).resId
            if (playing) {
                progressJob.element = scope.launch {
                    while (isActive) {
                        val pos = loopPlayer.currentPosition
                        val rawDur = loopPlayer.duration
                        // Zero or negative durations, including an unset one, become 1 ms so the
                        // division below cannot divide by zero.
                        durationState.longValue = if (rawDur <= 0) 1L else rawDur
                        durationUnknown.value = loopPlayer.duration == androidx.media3.common.C.TIME_UNSET
                        isDurationKnown.value = !durationUnknown.value
                        // A known duration gives position over duration clamped to 0..1, so 30000
                        // of 120000 ms is 0.25; an unknown duration shows 1.
                        progressState.floatValue = if (!durationUnknown.value) (pos.toFloat() / durationState.longValue).coerceIn(0f, 1f) else 1f
                        delay(1000)
                    }
                }
            } else { progressJob.element?.cancel(); progressJob.element = null }
        }

        override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
            // A null exception message is replaced by a fixed fallback text.
            hasError.value = true; errorMessage.value = error.message ?: "Unknown error"
            Log.e("ExoPlayer Error", "Error code: ${error.errorCode}, message: ${error.message}")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            isBuffering.value = playbackState == androidx.media3.common.Player.STATE_BUFFERING
            isReady.value = playbackState == androidx.media3.common.Player.STATE_READY
            // Reaching the end rewinds to zero and sets playWhenReady, so the video loops.
            if (playbackState == androidx.media3.common.Player.STATE_ENDED) {
                player.seekTo(0); player.playWhenReady = true
            }
        }

}
