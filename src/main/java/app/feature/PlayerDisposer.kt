/*
 * Tears down what LocalVideoPlayer's effect set up. On dispose it cancels the polling job held in
 * the shared box and detaches the listener. It then sends the last duration and aspect ratio to
 * the view model.
 */
package app.feature

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.DisposableEffectResult
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import androidx.media3.common.Player

class PlayerDisposer(
    private val jobHolder: Ref.ObjectRef<Job?>,
    private val player: Player?,
    private val listener: VideoPlayerListener,
    private val viewModel: TodoDetailViewModel,
    private val aspectRatio: MutableFloatState,
    private val durationMs: MutableLongState
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect's player key changes or the screen leaves composition,
     * and the job is cancelled first so polling stops writing state.
     */
    override fun dispose() {
        jobHolder.element?.cancel()
        // Must receive the same listener instance that was passed to addListener.
        player?.removeListener(listener)
        val ratio = aspectRatio.floatValue
        val total = durationMs.longValue
        viewModel.onEvent(
            SummaryAction.UpdatePositionAndDuration(total, ratio)
        )
    }
}
