/*
 * Bridges ExoPlayer callbacks to Compose state: each Player.Listener method writes its matching
 * state holders. onIsPlayingChanged starts or cancels the polling job kept in the shared
 * progressJob reference. onVideoSizeChanged can hand the new size to applyVideoOrientation, and
 * the ended state restarts playback from the beginning.
 */
package app.videopreview

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import app.chat.events.FilesState
import app.icons.IconResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Reacts to player events:
 * - Updates [aspectRatio], [isLandscape] on video size change.
 * - Passes the new video size to [applyVideoOrientation] while [orientationPending] is set.
 * - Toggles buffering and readiness.
 * - Auto-rewinds on [Player.STATE_ENDED] and keeps playing.
 * - Runs progress updates while playing and cancels them otherwise.
 * - Stores the message of a playback error.
 *
 * Notes:
 * - Orientation is only applied if [autoRotateEnabled] is `true` and [videoSizeState].fullScreen is `true`.
 */
internal class VideoPlayerListener2(
    private val isLandscape: MutableState<Boolean>,
    private val aspectRatio: MutableState<Float>,
    private val orientationPending: MutableState<Boolean>,
    private val videoSizeState: State<FilesState>,
    private val autoRotateEnabled: MutableState<Boolean>,
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val player: ExoPlayer,
    private val isBuffering: MutableState<Boolean>,
    private val isReady: MutableState<Boolean>,
    private val seekStepState: MutableIntState,
    private val progressJob: Ref.ObjectRef<Job?>,
    private val progressPlayer: ExoPlayer,
    private val progressDuration: MutableLongState,
    private val isDurationUnknown: MutableState<Boolean>,
    private val progressFraction: MutableFloatState,
    private val canSeek: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // A square video counts as portrait.
        isLandscape.value = videoSize.width > videoSize.height
        // 1920×1080 gives about 1.78, and a zero height falls back to 1 so the ratio never divides
        // by zero.
        aspectRatio.value = if (videoSize.height != 0) videoSize.width.toFloat() / videoSize.height else 1f
        if (orientationPending.value) {
            if (videoSizeState.value.isFullScreen && autoRotateEnabled.value) {
                applyVideoOrientation(
                    autoRotateEnabled,
                    aspectRatio,
                    videoSizeState,
                    isLandscape,
                    activity,
                    scope,
                    player,
                    videoSize.width,
                    videoSize.height
                )
            }
            // The flag is cleared whether or not orientation was applied, so only the first size
            // change after it is set is considered.
            orientationPending.value = false
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Both flags are false in the idle and ended states.
        isBuffering.value = playbackState == Player.STATE_BUFFERING
        isReady.value = playbackState == Player.STATE_READY
        if (playbackState == Player.STATE_ENDED) {
            // Seeking to 0 with playWhenReady set starts playback again, so the video loops.
            player.seekTo(0)
            player.playWhenReady = true
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Stores the drawable id of the icon the button should show: Pause while playing, Play
        // otherwise.
        seekStepState.intValue = (if (isPlaying) IconResource.Pause.INSTANCE else IconResource.Play.INSTANCE).resId
        if (isPlaying) {
            // The job runs in scope. Passing its own coroutine scope as this lets the loop in
            // ProgressUpdateCoroutine stop when this job is cancelled.
            progressJob.element = scope.launch {
                ProgressUpdateCoroutine(
                    this,
                    progressPlayer,
                    progressDuration,
                    isDurationUnknown,
                    progressFraction,
                    canSeek
                )
            }
        } else {
            // Clearing the reference after cancelling records that no polling is running.
            progressJob.element?.cancel()
            progressJob.element = null
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        hasError.value = true
        // Falls back to a fixed text when the exception has no message. hasError is not reset
        // here.
        errorMessage.value = error.message ?: "Unknown error"
    }
}
