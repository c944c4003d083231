/*
 * Sets up player event handling for a disposable effect by reading the player once and attaching a
 * VideoPlayerListener that writes into the shared position, playing, playback state, duration,
 * loading, slider and seeking states. It then returns a PlayerDisposer holding the same player,
 * listener and job for teardown.
 */
package app.feature

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class VideoDisposeEffect(
    val uiState: State<FocsExplorerState>,
    val currentPosition: MutableFloatState,
    val isPlaying: MutableState<Boolean>,
    val playbackState: MutableIntState,
    val coroutineScope: CoroutineScope,
    val durationTotal: MutableLongState,
    val isLoading: MutableState<Boolean>,
    val sliderPosition: MutableFloatState,
    val isSeeking: MutableState<Boolean>,
    val eventSink: TodoDetailViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The player is read once when the effect starts, so a later change in uiState does not
        // reach this listener; with a null player nothing is attached, but the disposer is still
        // returned.
        val player = uiState.value.player
        // One mutable holder goes to both the listener and the disposer, so a job stored by one is
        // visible to the other.
        val job = Ref.ObjectRef<Job?>()

        // Player event listener'ı oluştur
        val playerListener = VideoPlayerListener(currentPosition, isPlaying, playbackState, job, coroutineScope, player, durationTotal, isLoading, sliderPosition, isSeeking)

        // Player'a listener'ı ekle
        player?.addListener(playerListener)

        // Temizleme işlemi
        return PlayerDisposer(job, player, playerListener, eventSink, sliderPosition, durationTotal)
    }
}
