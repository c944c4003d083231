/*
 * Implements a one-argument callback that chooses its branch by kind, with four captured values
 * cast in each branch. Kind 0 sets a flag and navigates a NavController to a destination. Kind 1
 * accepts edited chat text and restarts a delayed notification job. Any other kind counts a tap,
 * launches a rewind coroutine for an ExoPlayer and raises an update flag. If the captured or
 * argument types do not match, the cast throws ClassCastException.
 */
package app.navigation.routes

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope as G_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import ai.chat.viewmodel.AIChatsViewModel
import aichat.bars.delayedNotify
import androidx.media3.exoplayer.ExoPlayer
import app.videopreview.RewindCoroutine
import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.ui.text.input.TextFieldValue as D_2
import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset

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
            val view = capturedB as NavController
            val destination = capturedC as NavDestination
            val args = capturedD as Bundle?
            val entry = arg as NavBackStackEntry
            // The flag is set before navigating, so the caller can tell the callback ran. The
            // controller's own back-stack insert is private to it; its public navigate adds the entry.
            processNavigate.element = true
            view.navigate(destination.id, args)
            Unit
        }
        1 -> {
            val text = capturedA as k0_2<D_2>
            val coroutineScope = capturedB as G_2
            val signalJob = capturedC as k0_2<Job?>
            val viewModel = capturedD as AIChatsViewModel
            val value = arg as D_2
            // An edit that contains a newline is dropped entirely, so neither the text nor the job
            // changes. For any other edit, the previous job is cancelled before the new one is
            // stored, which leaves at most one delayedNotify pending.
            if (!value.text.contains('\n')) {
                text.value = value
                val oldJob = signalJob.value
                oldJob?.cancel(null)
                signalJob.value = coroutineScope.launch { delayedNotify(viewModel) }
            }
            Unit
        }
        else -> {
            val updateJob = capturedA as k0_2<Boolean>
            val coroutineScope = capturedB as G_2
            val viewModel = capturedC as MutableIntState
            val player = capturedD as ExoPlayer
            val value = arg as Offset
            // The counter goes up before RewindCoroutine is launched, and updateJob becomes true
            // right after the launch, without waiting for the coroutine.
            viewModel.intValue = viewModel.intValue + 1
            coroutineScope.launch { RewindCoroutine(player, updateJob, viewModel) }
            updateJob.value = true
            Unit
        }
    }
}
