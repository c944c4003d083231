/*
 * Builds the page lambda that a horizontal pager calls for each page index. Page 0 shows the
 * blocker list and page 1 shows the saved-notification list, and any other index shows nothing.
 * Both pages share the event state and view model. enabledState is read during composition, so
 * changing it recomposes whichever page is showing.
 */
package app.blocker.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.blocker9.BlockerViewModel
import app.blocker9.NBlockerState
import app.lazylist.Content as ContentScreen
import app.notifications.saved.SavedNState
import eventsystem.EventSystemState
import feature.blocker.ui.BlockerScreen
import eventsystem.EventSystemViewModel

// Page 0 shows the blockers, page 1 the saved notifications.
internal fun PagerHorizontalContent(
    firstState: State<NBlockerState>,
    secondState: State<EventSystemState>,
    viewModel: EventSystemViewModel,
    otherViewModel: BlockerViewModel,
    thirdState: State<SavedNState>,
    enabledState: MutableState<Boolean>,
) : @Composable PagerScope.(Int) -> Unit
{
    // The blocker state goes to both pages, so the saved-notification page can use blocker data as
    // well.
    return { page: Int ->
        when (page) {
            0 -> {
                BlockerScreen(firstState,
                        secondState, viewModel, enabledState.value, otherViewModel)
            }
            1 -> {
                // The flag is read into a local value before the call, so it is read once for each
                // composition of this page.
                val AdsStatus : Boolean = enabledState.value
                ContentScreen(thirdState,
                        firstState,
                        secondState,
                        viewModel,
                        AdsStatus)
            }
            else -> {}
        }
    }
}
