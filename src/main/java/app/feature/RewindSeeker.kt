/*
 * Mirrors the forward seek: after a half-second wait it moves back ten seconds for each unit in
 * seekSeconds, never below zero, and then re-sends the player to the view model and resets the
 * counter.
 */
package app.feature

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel
import kotlinx.coroutines.delay

suspend fun handleRewind(
    uiState: State<FocsExplorerState>,
    viewModel: TodoDetailViewModel,
    seekSeconds: MutableIntState
) {
    delay(500)
    // Example: 3 units from 12,000 ms gives -18,000, which is sought as 0.
    val seekTo = (uiState.value.player?.getCurrentPosition() ?: 0L) -
            (seekSeconds.intValue * 10_000L)

    uiState.value.player?.seekTo(
        if (seekTo >= 0) seekTo else 0L
    )
    uiState.value.player?.let { viewModel.onEvent(SummaryAction.SetPlayerItem(it)) }
    seekSeconds.intValue = 0
}
