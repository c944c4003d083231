package app.videopreview

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import app.icons.IconResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Player listener of the to-do video player: mirrors playing, buffering and ended into the states,
 * polls the position while playing, and reports volume, speed and the video's height as quality.
 */
class PlayerListener(
    private val isPlayingState: MutableState<Boolean>,
    private val isBufferingState: MutableState<Boolean>,
    private val isSeekingState: MutableState<Boolean>,
    private val isEndedState: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val seekState: MutableIntState,
    private val progressJob: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val exoPlayer: ExoPlayer,
    private val durationState: MutableLongState,
    private val progressState: MutableState<Long>,
    private val progressFloatState: MutableFloatState,
    private val volumeState: MutableState<Float>,
    private val speedState: MutableState<Float>,
    private val qualityState: MutableState<String>
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        isBufferingState.value = playbackState == Player.STATE_BUFFERING
        isEndedState.value = playbackState == Player.STATE_ENDED
        if (playbackState == Player.STATE_READY) isSeekingState.value = false
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isPlayingState.value = isPlaying
        seekState.intValue = (if (isPlaying) IconResource.Pause.INSTANCE else IconResource.Play.INSTANCE).resId
        progressJob.element?.cancel()
        if (isPlaying) {
            progressJob.element = scope.launch {
                while (isActive) {
                    val duration = exoPlayer.duration
                    durationState.longValue = if (duration < 1) 1 else duration
                    progressState.value = exoPlayer.currentPosition
                    progressFloatState.floatValue = (exoPlayer.currentPosition.toFloat() / durationState.longValue).coerceIn(0f, 1f)
                    delay(1000)
                }
            }
        }
    }

    override fun onVolumeChanged(volume: Float) {
        volumeState.value = volume
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        speedState.value = playbackParameters.speed
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (videoSize.height > 0) qualityState.value = "${videoSize.height}p"
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) isSeekingState.value = true
        progressState.value = player.currentPosition
    }
}
