package app.navigation.routes

import Oi.s_2
import Q3.p_2
import androidx.navigation.NavDestination as y_2
import kotlinx.coroutines.CoroutineScope as G_2
import Ri.h0_2
import Ri.r0_2
import T3.k_2
import ai.chat.viewmodel.AIChatsViewModel
import aichat.bars.DelayedNotifyEffect
import androidx.media3.exoplayer.ExoPlayer
import app.videopreview.RewindCoroutine
import android.os.Bundle
import c0.i0_2
import androidx.compose.runtime.MutableState as k0_2
import d1.D_2
import kotlin.jvm.internal.Ref
import u0.b_2

class NavActionLambda(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val processNavigate = capturedA as Ref.BooleanRef
            val view = capturedB as k_2
            val destination = capturedC as y_2
            val args = capturedD as Bundle?
            val entry = arg as p_2
            // The flag is set before navigating, so the caller can tell the callback ran.
            processNavigate.element = true
            view.a(destination, args, entry, emptyList())
            Unit
        }
        1 -> {
            val text = capturedA as k0_2<D_2>
            val coroutineScope = capturedB as G_2
            val signalJob = capturedC as k0_2<r0_2?>
            val viewModel = capturedD as AIChatsViewModel
            val value = arg as D_2
            if (!s_2.k0(value.a.b, '\n')) {
                text.value = value
                // The job held before this input is cancelled before being replaced, so signalJob
                // only holds the latest input's effect.
                val oldJob = signalJob.value
                oldJob?.cancel(null)
                signalJob.value = h0_2.c(coroutineScope, null, null, DelayedNotifyEffect(viewModel, null), 3)
            }
            Unit
        }
        else -> {
            val updateJob = capturedA as k0_2<Boolean>
            val coroutineScope = capturedB as G_2
            val viewModel = capturedC as i0_2
            val player = capturedD as ExoPlayer
            val value = arg as b_2
            // The counter is raised before the rewind coroutine is launched, and updateJob turns
            // true right after the launch.
            viewModel.f(viewModel.p() + 1)
            h0_2.c(coroutineScope, null, null, RewindCoroutine(player, updateJob, viewModel, null), 3)
            updateJob.value = true
            Unit
        }
    }
}
