/*
 * Turns player callbacks into Compose state shared with LocalVideoPlayer. Video size sets the
 * aspect ratio, playback state sets the buffering flag, and play or pause swaps the icon id and
 * starts or stops a polling coroutine. That coroutine runs once per second and is stored in a
 * shared box so PlayerDisposer can cancel it. On each tick it refreshes the duration, the live
 * flag, control visibility and the progress fraction.
 */
package app.feature

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import androidx.media3.common.VideoSize
import androidx.media3.common.Player
import app.icons.IconResource

class VideoPlayerListener(
    private val aspectRatio: MutableFloatState,
    private val isBuffering: MutableState<Boolean>,
    private val scaleMode: MutableIntState,
    private val progressJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val player: Player?,
    private val durationMs: MutableLongState,
    private val isLive: MutableState<Boolean>,
    private val progressFraction: MutableFloatState,
    private val controlsVisible: MutableState<Boolean>
) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // A zero height would divide by zero, so 1 is used instead. Example: 1920 by 1080 gives
        // about 1.78.
        aspectRatio.floatValue = if (videoSize.height != 0) {
            videoSize.width.toFloat() / videoSize.height
        } else {
            1f
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // 2 is the buffering playback state
        isBuffering.value = state == 2
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Despite its name, scaleMode holds a drawable resource id for the play/pause button.
        scaleMode.intValue = if (isPlaying) {
            IconResource.Pause.resId
        } else {
            IconResource.Play.resId
        }
        if (isPlaying) {
            // The loop runs in the composable's scope and lives until playback stops or the effect
            // is disposed.
            progressJob.element = scope.launch {
                while (isActive) {
                    val current = player?.getCurrentPosition() ?: 0L
                    // Durations below 1, including the unset value, become 1, so the progress
                    // division below never divides by zero.
                    durationMs.longValue = player?.duration?.takeIf { it >= 1 } ?: 1
                    // an unset duration (Long.MIN_VALUE + 1) marks a live stream
                    isLive.value = player?.duration == -9223372036854775807L
                    // On each tick the controls are shown for non-live media and hidden for live
                    // streams.
                    controlsVisible.value = !isLive.value

                    // Example: 30,000 ms into a 120,000 ms video gives 0.25, while live streams
                    // always show a full bar.
                    progressFraction.floatValue = if (!isLive.value) {
                        (current.toFloat() / durationMs.longValue.toFloat()).coerceIn(0f, 1f)
                    } else {
                        1f
                    }

                    delay(1000L)
                }
            }
        } else {
            progressJob.element?.cancel()
            // A null box means no polling is running.
            progressJob.element = null
        }
    }
}
