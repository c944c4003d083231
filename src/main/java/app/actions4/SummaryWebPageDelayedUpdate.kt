/*
 * Suspends while the scroll state animates to its maximum offset, then sends the view model an
 * action carrying the negated scroll signal.
 */
package app.actions4

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel

suspend fun SummaryWebPageDelayedUpdate(
    scrollState: ScrollState,
    viewModel: TodoDetailViewModel,
    uiState: State<FocsExplorerState>
) {
    // Scroll to the end, then toggle the scroll signal
    scrollState.animateScrollTo(scrollState.maxValue)
    // The signal is read after the animation finishes, so a signal that was true is sent back as
    // false.
    viewModel.onEvent(
        SummaryAction.ScrollSignal(
            !uiState.value.scrollSignal
        )
    )
}
