/*
 * Checks the scroll signal when called. When the signal is set, it launches the scroll-and-toggle
 * routine in the given scope instead of suspending the caller.
 */
package app.actions4

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SummaryWebPageUpdateEffect(
    uiState: State<FocsExplorerState>,
    scope: CoroutineScope,
    scrollState: ScrollState,
    viewModel: TodoDetailViewModel
) {
    // Handle a pending scroll request in a separate coroutine
    if (uiState.value.scrollSignal) {
        // The launched coroutine reads uiState again when it runs, so it toggles the signal as it
        // is at that moment, not the value checked here.
        scope.launch {
            SummaryWebPageDelayedUpdate(
                scrollState,
                viewModel,
                uiState
            )
        }
    }
}
