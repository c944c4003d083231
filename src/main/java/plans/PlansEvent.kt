package plans

import eventsystem.FocsEvent

/**
 * The selection events that the plan and to-do cards send, under the names they send them: the
 * cards' selection is the event system's (EventSystemViewModel), so each is one of its events.
 */
object PlansEvent {

    /** Adds the item with [id] to the selection. */
    fun Select(id: String): FocsEvent = FocsEvent.AddItem(id)

    /** Takes the item with [id] out of the selection. */
    fun Deselect(id: String): FocsEvent = FocsEvent.RemoveItem(id)

    /** A tap while selecting keeps the selection mode open. */
    val SelectionClick: FocsEvent get() = FocsEvent.OpenEventSignal
}
