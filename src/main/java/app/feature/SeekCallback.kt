/*
 * Handles a slider move as a seek: it marks playback as playing, stores the new slider position,
 * moves the shared player and reports that player to the view model, and it does none of this
 * while isLoading is true.
 */
package app.feature

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

class SeekCallback(
    val isLoading: MutableState<Boolean>,
    val isPlaying: MutableState<Boolean>,
    val sliderPosition: MutableFloatState,
    val uiState: State<FocsExplorerState>,
    val durationTotal: MutableLongState,
    val eventSink: TodoDetailViewModel
) : (Float) -> Unit {
    override fun invoke(sliderPos: Float) {
        if (!isLoading.value) {
            isPlaying.value = true  // Hemen isPlaying true yapalım
            sliderPosition.floatValue = sliderPos

            // sliderPos is a fraction of the track, so 0.25 with a durationTotal of 200000 seeks
            // to 50000, in the same units as durationTotal.
            uiState.value.player?.seekTo((sliderPos * durationTotal.value).toLong())

            eventSink.onEvent(SummaryAction.SetPlayerItem(uiState.value.player!!))
        }
    }
}
