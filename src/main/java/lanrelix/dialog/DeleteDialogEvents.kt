package lanrelix.dialog

import app.blocker9.NBlockerState
import app.notifications.saved.SavedNState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

internal fun EventSystemViewModel.dismissDialog() = onEvent(FocsEvent.CloseEventSignal)

/** Starts the event process, then deletes the selected notification blockers. */
internal fun EventSystemViewModel.deleteSelected(state: NBlockerState, events: EventSystemState) {
    onEvent(FocsEvent.StartEventProcess())
    onEvent(FocsEvent.DeleteNBlockerAll(state.nBlockerList, events.eventList))
}

/** Starts the event process, then deletes the selected saved notifications. */
internal fun EventSystemViewModel.deleteSelected(state: SavedNState, events: EventSystemState) {
    onEvent(FocsEvent.StartEventProcess())
    onEvent(FocsEvent.DeleteSaveNAll(state.savenNotificationList, events.eventList))
}
