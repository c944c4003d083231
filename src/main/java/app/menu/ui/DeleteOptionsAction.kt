package app.menu.ui

import androidx.compose.material3.SheetState as X0_2
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

class DeleteOptionsAction(
    private val menu: EventSystemViewModel,
    private val selectedProject: MutableState<Any?>,
    private val scope: X0_2
) {
    suspend operator fun invoke() {
        // Opens the dialog before adding the selected project's id. c runs only after both events
        // are sent.
        menu.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
        menu.onEvent(FocsEvent.AddItem((selectedProject.value as ProjectState).projectLive.id.toString()))
        scope.hide()
    }
}
