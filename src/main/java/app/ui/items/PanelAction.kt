package app.ui.items

import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** The delete tap of the file manager's selection bar: asks in the event dialog first. */
class PanelAction(private val viewModel: EventSystemViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
    }
}

/** Whether the selection holds every item (the select-all signal). */
val EventSystemState.allSelected: Boolean get() = selectAllSignal
