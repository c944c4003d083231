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
import G2.F_2
import G2.K_2
import G2.E_2
import G2.s_2
import G2.t_2
import G2.w_2
import androidx.media3.common.PlaybackException as x_2
import G2.q_2
import androidx.media3.common.Player as y_2
import I2.b_2
import app.icons.IconResource

/**
 * Bridges player callbacks into Compose state. Only a, q and g0 act; every other callback is
 * empty. progressJob is shared with PlayerDisposer so the loop launched here can be cancelled on
 * dispose.
 */
class VideoPlayerListener(
    private val aspectRatio: MutableFloatState,
    private val isBuffering: MutableState<Boolean>,
    private val scaleMode: MutableIntState,
    private val progressJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val player: y_2?,
    private val durationMs: MutableLongState,
    private val isLive: MutableState<Boolean>,
    private val progressFraction: MutableFloatState,
    private val controlsVisible: MutableState<Boolean>
) : y_2.c_2 {

    override fun a(videoSize: K_2) {
        // A zero b would divide by zero, so 1 is used instead. Example: a 1920 and b 1080 give
        // about 1.78.
        aspectRatio.floatValue = if (videoSize.b != 0) {
            videoSize.a.toFloat() / videoSize.b
        } else {
            1f
        }
    }

    override fun q(state: Int) {
        // 2 is the buffering playback state
        isBuffering.value = state == 2
    }

    override fun g0(isPlaying: Boolean) {
        // Holds an icon resource id: Pause while playing, Play otherwise.
        scaleMode.intValue = if (isPlaying) {
            IconResource.Pause.resId
        } else {
            IconResource.Play.resId
        }
        if (isPlaying) {
            progressJob.element = scope.launch {
                while (isActive) {
                    val current = player?.getCurrentPosition() ?: 0L
                    // Durations below 1 become 1, so the division below never divides by zero.
                    durationMs.longValue = player?.duration?.takeIf { it >= 1 } ?: 1
                    // an unset duration (Long.MIN_VALUE + 1) marks a live stream
                    isLive.value = player?.duration == -9223372036854775807L
                    // Controls are shown only for non-live playback, rewritten on every tick.
                    controlsVisible.value = !isLive.value

                    progressFraction.floatValue = if (!isLive.value) {
                        (current.toFloat() / durationMs.longValue.toFloat()).coerceIn(0f, 1f)
                    } else {
                        1f
                    }

                    // Refreshes once per second until the job is cancelled.
                    delay(1000L)
                }
            }
        } else {
            // Clearing the reference leaves nothing for the disposer to cancel a second time.
            progressJob.element?.cancel()
            progressJob.element = null
        }
    }

    // Default no-op implementations of other interface methods
    override fun x(q: q_2, reason: Int) {}
    override fun N(s: s_2) {}
    override fun G(b: b_2) {}
    override fun Z(reason: Int) {}
    override fun P(v: Boolean) {}
    override fun u(v: Boolean) {}
    override fun l(v: Int) {}
    override fun B() {}
    override fun C(v: Boolean) {}
    override fun e0(a: y_2.a_2) {}
    override fun I(timeline: E_2) {}
    override fun b0(i: Int, z: Boolean) {}
    override fun w(position: F_2) {}
    override fun v(error: x_2) {}

    override fun j(playbackParameters: w_2) {
    }

    override fun y(i: Int) {
    }

    override fun F(cues: MutableList<I2.a_2>) {
    }

    override fun z(h: y_2.b_2) {
    }

    override fun V(t: w_2) {
    }

    override fun o(n: Int) {
    }

    override fun X(c: Int, a: y_2.d_2, b: y_2.d_2) {
    }

    override fun K(w: Int, i: Int) {
    }

    override fun R(i: Int, x: Boolean) {

    }

    override fun S(t: t_2) {

    }
}
