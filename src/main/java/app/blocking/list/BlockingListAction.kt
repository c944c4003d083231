package app.blocking.list

import androidx.compose.runtime.State
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/**
 * The archive tap of a selection sheet ([kind] 1): asks in the event dialog to archive the
 * selection, once something is selected. Any other kind closes the selection mode.
 */
class BlockingListAction(
    private val viewModel: EventSystemViewModel,
    private val kind: Int,
    private val projectState: State<*>,
    private val uiState: State<*>
) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return viewModel.onEvent(FocsEvent.CloseEventSignal)
        if ((uiState.value as EventSystemState).eventList.isNotEmpty()) {
            viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "ARCHIVE"))
        }
    }
}
