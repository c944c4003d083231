package app.menu

import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** The close tap of a selection sheet ([kind] 2, as EventAction's): leaves the selection mode. */
class SheetMenuAction(private val viewModel: EventSystemViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onEvent(FocsEvent.CloseEventSignal)
}
