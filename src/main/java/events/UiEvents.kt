package events

import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** The project page's selection and delete events, under the names the project's AI-chat list reads. */
typealias UiEventHandler = EventSystemViewModel

/** The project page's selection state (see [EventSystemState]). */
typealias UiEventSystemState = EventSystemState

object UiEvent {
    /** A deleted chat leaves the selection, as every deleted row of the page does. */
    fun RemoveAIChat(id: String): FocsEvent = FocsEvent.RemoveItem(id)
}
