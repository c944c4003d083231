/*
 * Serves as the cleanup for a Compose DisposableEffect around an ExoPlayer. It stops the coroutine
 * job and player, sends the last duration and position to the file-preview handler as one event,
 * and puts the shared Compose states back to start values. The states outlive the effect, so this
 * reset is what lets a later player begin from zero counts, no seeking and normal speed.
 */
package app.videopreview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.chat.events.AiChatEvent as FilePreviewEvent
import app.chat.events.FilesViewModel as FilePreviewEventHandler
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * On dispose: cancels the running job, releases the player,
 * reports position and duration and resets the playback state.
 * */

class ResetTodoVideoPlayer(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val player: ExoPlayer,
    private val callback: VideoPlayerListener,
    private val sink: FilePreviewEventHandler,
    private val positionState: MutableFloatState,
    private val durationState: MutableLongState,
    private val playCount: MutableState<Int>,
    private val errorCount: MutableState<Int>,
    private val isSeeking: MutableState<Boolean>,
    private val speed: MutableState<Float>,
) : DisposableEffectResult {
    override fun dispose() {
        // A null job in the ref is skipped. Otherwise, the most recently assigned job is
        // cancelled.
        jobRef.element?.cancel()
        player.removeListener(callback)
        player.release()
        // The event reads the Compose states directly, and releasing the player does not change
        // them, so it reports the last values the UI tracked.
        sink.onEvent(
            FilePreviewEvent.UpdatePositionAndDuration(
                duration = durationState.value,
                position = positionState.value
            )
        )
        // The states are reset after the event is sent. A speed of 1f is normal playback rate.
        playCount.value = 0
        errorCount.value = 0
        isSeeking.value = false
        speed.value = 1f
    }
}
