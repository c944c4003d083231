/*
 * Performs one forward seek after a half-second wait, where each unit in seekSeconds adds ten
 * seconds to the current position, capped at the duration, and then re-sends the player to the
 * view model and resets the counter.
 */
package app.feature

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

suspend fun handleForward(
    uiState: State<FocsExplorerState>,
    durationMs: MutableLongState,
    viewModel: TodoDetailViewModel,
    seekSeconds: MutableIntState
) {
    // Changes made to the counter during this wait are included in the seek, because it is read
    // afterwards.
    delay(500)
    // Example: 2 units at 5,000 ms gives 25,000 ms, and with no player the base is 0.
    val seekTo = (seekSeconds.intValue * 10_000L) +
            (uiState.value.player?.getCurrentPosition() ?: 0L)

    uiState.value.player?.seekTo(
        if (seekTo > durationMs.longValue) durationMs.longValue else seekTo
    )
    uiState.value.player?.let { viewModel.onEvent(SummaryAction.SetPlayerItem(it)) }
    seekSeconds.intValue = 0
}
