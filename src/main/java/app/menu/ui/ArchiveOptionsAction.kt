/*
 * Sends a fixed series of events to the event view model for the project held in selectedProject,
 * then hides the bottom sheet once they are all sent.
 */
package app.menu.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

class ArchiveOptionsAction(
    private val menu: EventSystemViewModel,
    private val selectedProject: MutableState<Any?>,
    private val optionState: MutableState<*>,
    private val scope: SheetState
) {
    suspend operator fun invoke() {
        menu.onEvent(FocsEvent.StartEventProcess())
        menu.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
        // Both casts assume selectedProject holds a ProjectState and optionState holds an
        // EventSystemState; any other value, null included, makes the cast throw before the later
        // events are sent.
        menu.onEvent(FocsEvent.AddItem((selectedProject.value as ProjectState).projectLive.id.toString()))
        menu.onEvent(
            FocsEvent.ArchiveProjectAll(
                (selectedProject.value as ProjectState).projectListLive,
                (optionState.value as EventSystemState).eventList
            )
        )
        // hide() suspends until the sheet has closed, so it runs only after the four events.
        scope.hide()
    }
}
